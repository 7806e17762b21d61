/*
 * Serializable history row for one answered exercise, with a correctness check on the result text
 * and the subject cleanup used by the other exercise records.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 练习答题答案历史实体
 */
public class ExerciseAnswerHistoryEntity implements Serializable {

    public int student_exercise_id;
    public String chapter_name;
    public String created_date;
    public String subject_title;
    public String answer_result;

    public boolean isRight() {
        // Correct only when answer_result is exactly "正确"; null or empty counts as wrong.
        return !TextUtils.isEmpty(answer_result) && answer_result.equals("正确");
    }

    public String getSubjectWithReplacePBR() {
        if (TextUtils.isEmpty(subject_title)) return "";
        // Uses regex replaceAll for the tags; the patterns hold no metacharacters, so they act
        // literally.
        String result = subject_title.replaceAll("<p>", "");
        result = result.replaceAll("</p>", "");
        // This record has no question-type field, so every #### becomes a blank whatever the
        // question type.
        if (subject_title.contains("####")) {
            //填充
            result = result.replaceAll("####", "<u>&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;</u>");
        }
        return result;
    }
}
