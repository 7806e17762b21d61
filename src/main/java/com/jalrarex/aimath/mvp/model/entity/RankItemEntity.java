package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 排名详情
 */
public class RankItemEntity implements Serializable {



    /**
     * A String because it may hold a count or a ratio.
     */
    public String value;//做题量 正确数 正确率 '
    public String realname; //姓名
    public String avatar; //头像

}
