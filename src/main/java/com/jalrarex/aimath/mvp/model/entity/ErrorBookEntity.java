/*
 * One page of error book items, plus the grade phase, count text and keywords that accompany that
 * page.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作业记录实体
 */
public class ErrorBookEntity implements Serializable {
    public int grade_phase_id;
    public String count_text;
    public int currentPage;
    public int lastPage;
    public String keywords;
    public List<ErrorBookItemEntity> list;
}
