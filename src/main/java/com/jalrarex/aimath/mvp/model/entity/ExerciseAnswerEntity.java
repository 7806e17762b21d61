/*
 * Serializable outcome of submitting an exercise: result text, stars, awards and timing. The
 * result string decides success, which picks the background drawable, while star_num picks the
 * star drawable on its own. So a success with star_num 0 still shows the failure star image.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import com.jalrarex.aimath.R;

import java.io.Serializable;

/**
 * 练习答题后的结果实体
 */
public class ExerciseAnswerEntity implements Serializable {

    public int student_exam_id;
    public String chapter_id;
    public int star_num;
    public String result;
    public String total_time;
    public int award_diamond_num;
    public String award_diamond_text;
    public int is_best;

    public int award_integral;
    public String award_integral_text;
    public int award_star_num;
    public String award_star_text;
    public String correct_ratio;

    public boolean isSuccess() {
        // Requires an exact match with "闯关成功"; a null or empty result is a failure, and so is any
        // other wording.
        return !TextUtils.isEmpty(result) && result.equals("闯关成功");
    }

    public int getResultBg() {
        return isSuccess() ? R.drawable.img_success_lighting_effect : R.drawable.img_failure_lighting_effect;
    }

    /**
     * 获取结果星级对应的资源
     * 初级(1星):img_success_star1
     * 良好（2星）：img_success_star2
     * 优秀（3星）：img_success_star3
     * 失败 :img_failure
     */
    public int getResultStarResId() {
        // Values outside 1 to 3 fall through to img_failure, for example star_num 0 or 4.
        switch (star_num) {
            case 3:
                //优秀（3星）：img_success_star3
                return R.drawable.img_success_star3;
            case 2:
                //良好（2星）：img_success_star2
                return R.drawable.img_success_star2;
            case 1:
                //初级(1星):img_success_star1
                return R.drawable.img_success_star1;
        }
        //失败:img_failure
        return R.drawable.img_failure;
    }

    /**
     * 根据是否正确给出不同的图标
     */
    public int getResultFlagResId(int type) {
        // Uses the argument rather than any field: any positive value gives the right flag, and
        // zero or a negative value gives the error flag.
        return type > 0 ? R.drawable.icon_result_right_flag : R.drawable.icon_result_error_flag;
    }
}
