package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 知识点列表实体
 */
public class KnowledgeEntity implements Serializable {

    public int id;//知识点Id
    public String name;//知识点名称
    public int study_status;//学习状态 -1未学习 0 未完成 1 完成
    public int star_num;//已获得的的星星数
    public int lock_status;//解锁状态

    /**
     * 是否已锁定
     */
    public boolean isLocked() {
        // Only lock_status 1 means locked; any other value reads as unlocked.
        return lock_status == 1;
    }
}
