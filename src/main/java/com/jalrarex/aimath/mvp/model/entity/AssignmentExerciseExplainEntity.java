/*
 * Serializable explanation record for one assignment exercise: question text, answers, grading
 * state and picture lists. answer_status maps to a display map of label, drawable and color, and
 * exercise_bank_type_id selects the question-type checks. getSubjectWithReplacePBR strips
 * paragraph tags and, for fill-in questions, widens #### markers into underlined blanks. The two
 * add methods create their picture lists on first use, so callers can append even when no list
 * arrived.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import com.jalrarex.aimath.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业练习解析
 */
public class AssignmentExerciseExplainEntity implements Serializable {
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
    public int answer_status;
    public String teacher_evaluate;
    public String use_time;
    public String comment;
    public String fill_answer_check;
    public String answer_result;
    public String grade;
    public String analysis;
    /**
     * These lists may be null until the first call to the matching add method below.
     */
    public ArrayList<String> student_explain_pic;
    public ArrayList<String> teacher_judge_pic;
    public String chapter;
    public String exercise_bank_type;
    public List<ExerciseOptionEntity> optionList;

    //答题状态：1=回答正确 2=回答错误 3=部分正确 4=等待批阅 5=无需批阅
    public Map<String, Object> getCorrectResult() {
        // Stays null for any answer_status outside 1 to 5, so callers must null-check the returned
        // map.
        Map<String, Object> result = null;
        switch (answer_status) {
            case 1:
                //回答正确
                result = new HashMap<>();
                // Values are mixed: label is a String while icon and color are int resource ids
                // boxed as Integer, hence the Object value type.
                result.put("label", "回答正确");
                result.put("icon", R.drawable.v2_icon_review_status_2);
                result.put("color", R.color.right);
                break;
            case 2:
                //回答错误
                result = new HashMap<>();
                result.put("label", "回答错误");
                result.put("icon", R.drawable.v2_icon_review_status_3);
                result.put("color", R.color.error);
                break;
            case 3:
                //部分正确
                result = new HashMap<>();
                result.put("label", "部分正确");
                result.put("icon", R.drawable.v2_icon_review_status_1);
                result.put("color", R.color.correct_parts);
                break;
            case 4:
                //等待批阅
                result = new HashMap<>();
                result.put("label", "等待批阅（请留意通知）");
                result.put("icon", R.drawable.v2_icon_review_status_0);
                result.put("color", R.color.txt_color5);
                break;
            case 5:
                //无需批阅
                result = new HashMap<>();
                // Status 5 sets no "icon" key, so looking up "icon" in this map returns null; only
                // label and color are present.
                result.put("label", "无需批阅");
                result.put("color", R.color.txt_color5);
                break;
        }
        return result;
    }

    /**
     * 单项选择
     *
     * @return true 是此类型，false 不是此类型
     */
    public boolean isSingleeChoice() {
        return exercise_bank_type_id == 1;
    }

    /**
     * 多项选择
     *
     * @return true 是此类型，false 不是此类型
     */
    public boolean isMultipleChoice() {
        return exercise_bank_type_id == 2;
    }

    /**
     * 填空题
     *
     * @return true 是此类型，false 不是此类型
     */
    public boolean isCompletion() {
        return exercise_bank_type_id == 3;
    }

    /**
     * 是否是问答题
     *
     * @return true 是此类型，false 不是此类型
     */
    public boolean isFreeResponseQuestion() {
        return exercise_bank_type_id == 4;
    }

    /**
     * A null or empty subject gives an empty string. Otherwise every <p> and </p> is removed, and
     * for type 3 each #### becomes an underlined run of &emsp; spaces; for example
     * "<p>1+1=####</p>" becomes "1+1=" followed by that blank.
     */
    public String getSubjectWithReplacePBR() {
        if (TextUtils.isEmpty(subject)) return "";
        // replace is literal while replaceAll below takes a regex; #### has no regex
        // metacharacters, so both act literally here.
        String result = subject.replace("<p>", "");
        result = result.replace("</p>", "");
        // Only fill-in questions (type 3) get blanks; #### in other question types is left as it
        // is.
        if (isCompletion() && subject.contains("####")) {
            //填充
            result = result.replaceAll("####", "<u>&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;</u>");
        }
        return result;
    }

    public boolean isCorrect() {
        // Only status 1 counts; partly correct (3) returns false.
        return answer_status == 1;
    }

    public boolean isCollect() {
        // collect_status 1 means collected; any other value means not collected.
        return collect_status == 1;
    }

    /**
     * Creates the list on first use, so a record that arrived without pictures can still take
     * URLs; duplicate URLs are not filtered.
     */
    public void addStudentExplainPic(String url) {
        if (student_explain_pic == null) {
            student_explain_pic = new ArrayList<>();
        }
        student_explain_pic.add(url);
    }

    /**
     * Appends to teacher_judge_pic, creating it on first use in the same way as the student
     * variant.
     */
    public void addTeacherExplainPic(String url) {
        if (teacher_judge_pic == null) {
            teacher_judge_pic = new ArrayList<>();
        }
        teacher_judge_pic.add(url);
    }
}
