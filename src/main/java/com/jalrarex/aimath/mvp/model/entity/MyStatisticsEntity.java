/*
 * Holds practice totals: completed chapters and exercises, correct answers, and the average
 * correct ratio, which is a string rather than a number.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 统计
 */
public class MyStatisticsEntity implements Serializable {

    public int chapter_num; //已完成的章节
    public int correct_num; //答对的习题数量
    public String correct_ratio; //平均正确率
    public int exercise_num; //已完成的习题



}
