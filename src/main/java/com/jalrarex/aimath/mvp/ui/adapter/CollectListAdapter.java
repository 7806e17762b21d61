/*
 * Shows ExerciseCollectItemEntity rows in a RecyclerView. The base adapter inflates the layout
 * from getLayoutId and getHolder wraps each view in a CollectListItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectItemEntity;
import com.jalrarex.aimath.mvp.ui.holder.CollectListItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class CollectListAdapter extends DefaultAdapter<ExerciseCollectItemEntity> {
    public CollectListAdapter(List<ExerciseCollectItemEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ExerciseCollectItemEntity> getHolder(View v, int viewType) {
        return new CollectListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This is the only layout, used for every row regardless of viewType.
        return R.layout.recycle_collect_list;

    }
}
