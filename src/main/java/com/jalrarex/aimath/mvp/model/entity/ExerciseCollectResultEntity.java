/*
 * Serializable reply to a collect toggle: the exercise id, a message to show, and the new collect
 * status.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

/**
 * 收藏操作结果
 */
public class ExerciseCollectResultEntity implements Serializable {
    /**
     * 练习题目id
     */
    public int exercise_bank_id;
    /**
     * 收藏操作返回提示
     */
    public String collect_message;

    /**
     * 收藏状态：1=已收藏
     */
    public int collect_status;

    /**
     * Any value other than 1 reads as not collected.
     */
    public boolean isCollect() {
        return collect_status == 1;
    }
}
