/*
 * One page of popup notice items, with the current and last page numbers alongside the list.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class Common2PopupListEntity implements Serializable {
    public int currentPage;
    public int lastPage;
    public List<Common2PopupEntity> list;
}
