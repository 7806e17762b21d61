/*
 * Holds the list of membership plans with one info string.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * vip
 */
public class VipEntity implements Serializable {


    public List<VipItemEntity> list;
    public String info;
}
