/*
 * Binds ArenaContestMemberEntity rows for a contest ranking list. The DefaultAdapter base inflates
 * the single layout from getLayoutId and hands each view to getHolder, which wraps it in an
 * ArenaContestRankItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestMemberEntity;
import com.jalrarex.aimath.mvp.ui.holder.ArenaContestRankItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ArenaContestRankAdapter extends DefaultAdapter<ArenaContestMemberEntity> {
    public ArenaContestRankAdapter(List<ArenaContestMemberEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ArenaContestMemberEntity> getHolder(View v, int viewType) {
        return new ArenaContestRankItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row shares this layout, whatever viewType is passed.
        return R.layout.recycle_arena_contest_rank_item;

    }
}
