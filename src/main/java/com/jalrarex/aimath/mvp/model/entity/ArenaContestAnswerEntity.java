/*
 * Serializable result of an arena contest answer, pairing the player's result, time and ratio with
 * the challenger's ratio, time and correct count.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class ArenaContestAnswerEntity implements Serializable {

    public int arena_contest_id;

    public String result;

    public String total_time;

    public int success_flag;

    public String correct_ratio;

    public String challenger_correct_ratio;

    public String challenger_use_time;

    /**
     * The correct count is kept as a string here, whereas ChallengerInfoEntity stores a field of
     * the same name as an int.
     */
    public String challenger_correct_number;
}
