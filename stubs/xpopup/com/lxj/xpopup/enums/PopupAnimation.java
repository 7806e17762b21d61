/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromBottom
}
