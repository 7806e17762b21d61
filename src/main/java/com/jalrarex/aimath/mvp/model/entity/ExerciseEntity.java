/*
 * Serializable question served for answering: subject, answer, type code and options. The type
 * code drives four checks that cannot overlap, and the fill-in check also decides whether
 * getSubjectWithReplacePBR turns #### into underlined blanks.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 练习题目实体
 */
public class ExerciseEntity implements Serializable {

    public int exercise_bank_id;
    public String subject;
    public String answer;
    public int exercise_bank_type_id;//1=单选题 2=多选题 3=填空题 4=问答题
    public String resource;
    public String fill_answer_check;
    public List<ExerciseOptionEntity> optionList;


    /**
     * Codes outside 1 to 4 make all four type checks return false.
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

    /**
     * A null or empty subject returns ""; for example, type 3 with "<p>x=####</p>" yields "x="
     * followed by an underlined run of &emsp; spaces, while type 1 leaves #### unchanged.
     */
    public String getSubjectWithReplacePBR() {
        if (TextUtils.isEmpty(subject)) return "";
        String result = subject.replaceAll("<p>", "");
        result = result.replaceAll("</p>", "");
        if (isCompletion() && subject.contains("####")) {
            //填充
            result = result.replaceAll("####", "<u>&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;</u>");
        }
        return result;
    }
}
