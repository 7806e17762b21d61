/*
 * Serializable summary of one student's exam submission, in which judge_status drives three
 * helpers: whether judging applies, whether it is done, and a status label.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class AssignmentExamInfoEntity implements Serializable {
    public int student_exam_id;
    public int student_member_id;
    public int exam_type_id;
    public int judge_status;
    public String topic_num;
    public String student_name;
    public String student_avatar;
    public String exam_title;
    public String knowledge_point;
    public String submit_time;
    public String wait_judge_num;
    public String judge_num;
    public String correct_num;
    public String error_num;

    /**
     * Any non-negative judge_status counts, so 0 and 1 both return true while -1 returns false.
     */
    public boolean isNeedJudge() {
        return judge_status >= 0;
    }

    public boolean isJudged() {
        return judge_status == 1;
    }

    /**
     * Counts are strings and are concatenated as-is; for example, status 0 with wait_judge_num "3"
     * gives 待批阅(3), and a null count would print as "null".
     */
    public String getJudgeDesc() {
        return isJudged() ? "已批阅" : "待批阅(" + wait_judge_num + ")";
    }
}
