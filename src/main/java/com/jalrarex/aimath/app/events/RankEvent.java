/*
 * Wraps one RankEntity in a public field that the constructor sets.
 */
package com.jalrarex.aimath.app.events;

import com.jalrarex.aimath.mvp.model.entity.RankEntity;

public class RankEvent {
    public RankEntity rankEntity;

    public RankEvent(RankEntity rankEntity) {
        this.rankEntity = rankEntity;
    }
}
