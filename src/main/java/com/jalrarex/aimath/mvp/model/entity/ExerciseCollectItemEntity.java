/*
 * Serializable summary of one collected exercise; only exercise_bank_type_id and subject feed its
 * helpers, which turn type 3 subjects into text with underlined blanks.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ExerciseCollectItemEntity implements Serializable {

    public int exercise_bank_type_id;
    public String chapter_id;
    public String grade_id;
    public String subject;
    public String created_at;
    public String grade_phase_id;
    public String type;
    public int exercise_bank_id;


    public boolean isCompletion() {
        return exercise_bank_type_id == 3;
    }

    /**
     * Returns "" for a null or empty subject, strips <p> and </p>, and replaces #### only for
     * fill-in items; the ids and grade fields here are strings, unlike in the detail entity.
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
