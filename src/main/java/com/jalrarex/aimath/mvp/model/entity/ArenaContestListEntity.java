/*
 * One page of arena contest entries, with the current and last page numbers alongside the items.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ArenaContestListEntity implements Serializable {

    public int currentPage;
    public int lastPage;
    public List<ArenaContestEntity> list;

}
