/*
 * Binds a list of ArenaContestEntity items to a RecyclerView. The DefaultAdapter base inflates the
 * layout named by getLayoutId and passes the view to getHolder, which wraps it in an
 * ArenaContestListItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestEntity;
import com.jalrarex.aimath.mvp.ui.holder.ArenaContestListItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ArenaContestListAdapter extends DefaultAdapter<ArenaContestEntity> {

    public ArenaContestListAdapter(List<ArenaContestEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ArenaContestEntity> getHolder(View v, int viewType) {
        return new ArenaContestListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this one layout, because the viewType argument is ignored.
        return R.layout.recycle_arena_contest_item;

    }
}
