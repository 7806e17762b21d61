/*
 * Holds one choice of an exercise, its letter in index and its HTML content, and prepares that
 * content for display by removing paragraph tags, trimming, and wrapping it in a vertically
 * centred body element.
 */
package com.jalrarex.aimath.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ExerciseOptionEntity implements Serializable {

    public String content;
    public String index;//答案(ABCD)

    public String getContentWithReplacePBR() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String result = content.replace("<p>", "").replace("</p>", "").trim();
        // Only exact empty style attributes are rewritten to vertical-align:middle; elements with
        // other styles are left unchanged.
        result = result.replace("style=\"\"", "style=\"vertical-align:middle\"");
        return "<body style=\"vertical-align:middle;\">" + result + "</body>";
    }
}
