package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class ChallengerInfoEntity implements Serializable {

    public String challenger_use_time;

    public String challenger_correct_ratio;

    public String challenger_realname;

    public String challenger_avatar;

    public String challenger_school;

    public int challenger_correct_number;

    /**
     * Splits on colons. "01:02:03" gives 用时01时02分03秒 and "02:03" gives 用时02分03秒; any other shape
     * is shown raw after 用时.
     */
    public String getUserTime() {
        String[] split = challenger_use_time.split(":");

        if (split.length == 3) {
            return "用时" + split[0] + "时" + split[1] + "分" + split[2] + "秒";
        } else if (split.length == 2) {
            return "用时" + split[0] + "分" + split[1] + "秒";
        }
        return "用时" + challenger_use_time;
    }
}
