/*
 * Holds one answered exercise for review: the student's answer and time, the reference answer and
 * analysis, teacher feedback images and the option list, plus helpers that turn numeric codes into
 * display values. answer_status drives both getCorrectResult and isCorrect, and
 * exercise_bank_type_id drives the four question-type checks. getSubjectWithReplacePBR calls
 * isCompletion to decide whether to draw blanks.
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
 * 习题讲解
 */
public class ExerciseExplainEntity implements Serializable {

    public String answer_result;
    public int answer_status;//1回答正确 2回答错误 3部分正确 4等待批阅 5无需批阅
    public int exercise_bank_id;//exerciseBankId
    public String fill_answer_check;//fillAnswerCheck
    public int collect_status; //1收藏状态

    public String my_answer;   //myAnswer
    public String explains; //解析
    public String answer; //参考答案
    public int use_time; //用时
    public String explain_video_path; //讲解视频
    public ArrayList<String> student_explain_pic; //习题讲解图
    public String teacher_evaluate; //老师评语
    public String explain_video_time;//讲解视频的时间
    public ArrayList<String> teacher_judge_pic; //老师批阅评价图
    public int exercise_bank_type_id;
    public String subject; //题文
    public String resource;
    public String analysis;
    public String comment;
    public int student_exam_exercise_id;
    public String update_at;
    public List<ExerciseOptionEntity> optionList;
    public int judge_status;//是否批阅

    /**
     * 根据答题状态获取相应的文本、图标和颜色
     */
    public Map<String, Object> getCorrectResult() {
        // Stays null for any answer_status outside 1 to 5, so callers must check the map before
        // reading it; each case builds a new map whose label key holds a string and whose icon and
        // color keys hold resource ids.
        Map<String, Object> resultMap = null;
        switch (answer_status) {
            case 1:
                resultMap = new HashMap<>();
                resultMap.put("label", "回答正确");
                resultMap.put("icon", R.drawable.v2_icon_review_status_2);
                resultMap.put("color", R.color.right);
                break;
            case 2:
                resultMap = new HashMap<>();
                resultMap.put("label", "回答错误");
                resultMap.put("icon", R.drawable.v2_icon_review_status_3);
                resultMap.put("color", R.color.error);
                break;
            case 3:
                resultMap = new HashMap<>();
                resultMap.put("label", "部分正确");
                resultMap.put("icon", R.drawable.v2_icon_review_status_1);
                resultMap.put("color", R.color.correct_parts);
                break;
            case 4:
                resultMap = new HashMap<>();
                resultMap.put("label", "等待批阅（请留意通知）");
                resultMap.put("icon", R.drawable.v2_icon_review_status_0);
                resultMap.put("color", R.color.txt_color5);
                break;
            // Status 5 puts no icon entry, so get("icon") returns null for it.
            case 5:
                resultMap = new HashMap<>();
                resultMap.put("label", "无需批阅");
                resultMap.put("color", R.color.txt_color5);
                break;
        }
        return resultMap;
    }

    /**
     * Type ids 1 to 4 select single choice, multiple choice, fill-in-the-blank and free response;
     * any other id makes all four checks false.
     */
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

    public String getSubjectWithReplacePBR() {
        // A null or empty subject yields an empty string instead of null.
        if (TextUtils.isEmpty(subject)) {
            return "";
        }
        // Removes every <p> and </p> tag but keeps other markup, so the result is still HTML.
        String result = subject.replace("<p>", "").replace("</p>", "");
        // The #### placeholder is tested on the raw subject; for a fill-in-the-blank question each
        // occurrence becomes an underlined run of twelve em-space entities, e.g. "1+1=####" turns
        // into "1+1=<u>&emsp;…</u>", while other types keep the placeholder as text.
        if (isCompletion()&&subject.contains("####")) {
            //填空题的
            result = result.replaceAll("####", "<u>&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;</u>");
            return result;
        }
        return result;
    }

    public boolean isCorrect() {
        return answer_status == 1;
    }

    public boolean isCollect() {
        return collect_status == 1;
    }
}
