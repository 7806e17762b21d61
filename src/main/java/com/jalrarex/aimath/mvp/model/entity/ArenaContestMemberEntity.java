/*
 * Serializable row for one contest member: name, correct ratio text and an integer sort value.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class ArenaContestMemberEntity implements Serializable {

    public String realname;
    public String correct_ratio;
    public int sort;
}
