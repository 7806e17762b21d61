/*
 * Holds a ranking list and the type string that chose it, and maps that type onto one of three tab
 * constants.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 排名
 */
public class RankEntity implements Serializable {

    public String type; //排名类型'exercise_num'=>'做题量','correct_num'=>'正确数','correct_ratio'=>'正确率'
    public String time; //综合提分
    public static final int RANK_TAB1 = 1;
    public static final int RANK_TAB2 = 2;
    public static final int RANK_TAB3 = 3;

    public List<RankItemEntity> list;

    /**
     * exercise_num gives RANK_TAB1, correct_num RANK_TAB2 and correct_ratio RANK_TAB3; a null,
     * empty or unknown type also falls back to RANK_TAB1, so the result is always 1, 2 or 3.
     */
    public int getRankTabFlag() {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("exercise_num")) {
                return RANK_TAB1;
            }

            if (type.equals("correct_num")) {
                return RANK_TAB2;
            }
            if (type.equals("correct_ratio")) {
                return RANK_TAB3;
            }

        }
        return RANK_TAB1;
    }

}
