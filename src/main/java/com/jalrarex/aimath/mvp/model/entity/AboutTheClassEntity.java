/*
 * Plain serializable holder for one class record: an integer id plus three string fields.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 描述：关于班级实体类
 **/
public class AboutTheClassEntity implements Serializable {
    public int id;
    public String date;
    public String created_at;
    public String require;
}
