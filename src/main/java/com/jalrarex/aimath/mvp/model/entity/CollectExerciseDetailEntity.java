/*
 * Serializable detail of a collected exercise, carrying the same question, answer and grading
 * fields as the assignment explanation record. Its helpers read three codes: judge_status for
 * needJudge, exercise_bank_type_id for the question-type checks and the fill-in blanks, and
 * collect_status for both isCollected and the next collect action string.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectExerciseDetailEntity implements Serializable {

    public String update_at;
    public int student_exercise_id;
    public int exercise_bank_id;
    public int exercise_bank_type_id;//1=单选题 2=多选题 3=填空题 4=问答题
    public int collect_status;
    public int judge_status;
    public String type;
    public String subject;
    public String difficulty;
    public String resource;
    public String chapter_name;
    public String knowledge_point;
    public String explains;
    public String explain_video_path;
    public String explain_video_time;
    public String answer;
    public String my_answer;
    public int answer_status;//1=回答正确 2=回答错误 3=部分正确 4=等待批阅 5无需批阅
    public String teacher_evaluate;
    public String use_time;
    public String comment;
    public String fill_answer_check;
    public String answer_result;
    public String grade;
    public String analysis;
    public ArrayList<String> student_explain_pic;
    public ArrayList<String> teacher_judge_pic;
    public String chapter;
    public String exercise_bank_type;
    public List<ExerciseOptionEntity> optionList;

    /**
     * Only judge_status 0 needs judging here, unlike AssignmentExamInfoEntity, where any
     * non-negative value counts.
     */
    public boolean needJudge() {
        return judge_status == 0;
    }

    public boolean isSingleeChoice() {
        return exercise_bank_type_id == 1;
    }

    public boolean isMultipleChoice() {
        return exercise_bank_type_id == 2;
    }

    public boolean isCompletion() {
        return exercise_bank_type_id == 3;
    }

    public boolean isFreeResponseQuestion() {
        return exercise_bank_type_id == 4;
    }

    public boolean isCollected() {
        return collect_status == 1;
    }

    /**
     * Works as a toggle: a collected item (status 1) yields "cancel" and anything else yields
     * "add".
     */
    public String getCollectNextOperateType() {
        return isCollected() ? "cancel" : "add";
    }

    /**
     * Partly correct answers (status 3) return false.
     */
    public boolean isCorrect() {
        return answer_status == 1;
    }

    /**
     * Same transform as in AssignmentExerciseExplainEntity: null or empty becomes "", paragraph
     * tags are stripped, and type 3 turns each #### into an underlined blank.
     */
    public String getSubjectWithReplacePBR() {
        if (TextUtils.isEmpty(subject)) return "";
        String result = subject.replace("<p>", "");
        result = result.replace("</p>", "");
        if (isCompletion() && subject.contains("####")) {
            //填充
            result = result.replaceAll("####", "<u>&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;</u>");
        }
        return result;
    }
}
