/*
 * Describes one grade phase with its completed and total chapter counts, earned stars and id, and
 * converts these into display text and drawable resource ids. grade_phase_id selects the name
 * image and the background image, while the completed chapter count selects between two button
 * images.
 */
package com.jalrarex.aimath.mvp.model.entity;

import com.jalrarex.aimath.R;

import java.io.Serializable;

/**
 * 学科
 */
public class GradePhaseNode implements Serializable {


    public int garde_phase_chapter_exercise_record_total; //未完成时既显示进度。///已完成的章节数
    public int grade_phase_award_star_total; //学科已获得星星数
    public int grade_phase_chapter_total; //该学科所有章节总数
    public int grade_phase_id; //学科id
    public String grade_phase_name; //学科名称

    /**
     * Defaults to false; only the second constructor sets it.
     */
    public boolean finalMenu = false;

    public GradePhaseNode() {

    }

    public GradePhaseNode(boolean finalMenu) {
        this.finalMenu = finalMenu;
    }

    /**
     * 获取进度文本
     */
    public String getProgressText() {
        // Joins completed and total chapters with a spaced slash, e.g. 3 completed of 10 gives "3
        // / 10".
        return garde_phase_chapter_exercise_record_total + " / " + grade_phase_chapter_total;
    }

    public String getStarTotalNum() {
        // Prefixes the star count with "x ", e.g. 5 stars gives "x 5".
        return "x " + grade_phase_award_star_total;
    }

    public int getCourseNameImgId() {
        // Only ids 1, 2 and 3 have images; any other id returns 0 instead of a resource id.
        switch (grade_phase_id) {
            case 1:
                return R.drawable.home_img_xiaoxue_math;
            case 2:
                return R.drawable.home_img_chuzhong_math;
            case 3:
                return R.drawable.home_icon_gaozhong_math;
        }
        return 0;
    }

    public int getCourseIconImgId() {
        switch (grade_phase_id) {
            case 1:
                return R.drawable.home_bg_item_xiaoxue;
            case 2:
                return R.drawable.home_bg_item_zhongxue;
            case 3:
                return R.drawable.home_bg_item_gaozhong;
        }
        return 0;
    }

    public int getStatusmgId() {
        // A count above 0 picks the continue button; 0 or a negative count picks the start button.
        return garde_phase_chapter_exercise_record_total > 0 ? R.drawable.btn_home_continue_practice : R.drawable.btn_home_start_practice;
    }


}
