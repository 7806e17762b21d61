/*
 * Shows ExerciseBookEntity items in a RecyclerView. The base adapter inflates the layout from
 * getLayoutId and getHolder wraps each view in an AssignmentItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.ExerciseBookEntity;
import com.jalrarex.aimath.mvp.ui.holder.AssignmentItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class AssignmentAdapter extends DefaultAdapter<ExerciseBookEntity> {

    public AssignmentAdapter(List<ExerciseBookEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ExerciseBookEntity> getHolder(View v, int viewType) {
        return new AssignmentItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this layout, because viewType is not consulted.
        return R.layout.recycle_assignment;

    }
}
