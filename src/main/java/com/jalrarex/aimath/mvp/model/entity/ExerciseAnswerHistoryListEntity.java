/*
 * One page of answer history rows, together with the current and last page numbers.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 练习答题答案历史列表
 */
public class ExerciseAnswerHistoryListEntity implements Serializable {

    public int currentPage;
    public int lastPage;
    public List<ExerciseAnswerHistoryEntity> list;
}
