package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * vip
 */
public class VipItemEntity implements Serializable {
    public int id; //周期服务id
    public String name; //套餐名称
    public int days; //天数
    /**
     * Price is in yuan, not cents, held as a float.
     */
    public float price; //价格 元
}
