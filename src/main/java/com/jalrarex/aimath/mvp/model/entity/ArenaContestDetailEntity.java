/*
 * Serializable detail of one arena contest: its id, the member list, the challenger info and the
 * current member's status, which hadArena reads.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ArenaContestDetailEntity implements Serializable {

    public int arena_contest_id;

    public List<ArenaContestMemberEntity> arena_contest_member_list;

    public ChallengerInfoEntity challenger_info;

    public int member_arena_status;

    /**
     * True only when member_arena_status is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean hadArena() {
        return member_arena_status == 1;
    }
}
