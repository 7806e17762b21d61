/*
 * One page of exam records, plus the grade phase id and the current and last page numbers.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作业记录数据列表
 */
public class ExerciseBookListEntity implements Serializable {

    public int currentPage;
    public int grade_phase_id;
    public int lastPage;
    public List<ExerciseBookEntity> list;
}
