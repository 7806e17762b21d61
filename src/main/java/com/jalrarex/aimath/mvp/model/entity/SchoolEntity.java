/*
 * Marks a school item as a popup library AttchEntity, adding no fields.
 */
package com.jalrarex.aimath.mvp.model.entity;

import com.lxj.xpopup.entity.AttchEntity;

import java.io.Serializable;

public class SchoolEntity extends AttchEntity implements Serializable {
}
