/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;

/** A popup whose content sits in the middle of the screen. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
