package com.jalrarex.aimath.mvp.model.entity;

import com.lxj.xpopup.entity.AttchEntity;

import java.io.Serializable;

/**
 * 描述：章节实体类
 **/
public class ChapterEntity extends AttchEntity implements Serializable {
}
