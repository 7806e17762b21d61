/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers. */
package com.lxj.xpopup.entity;

import java.io.Serializable;

/** An item with an id and a name, filled by Gson from the server's lists. */
public class AttchEntity implements Serializable {
    public int id;
    public String name;
}
