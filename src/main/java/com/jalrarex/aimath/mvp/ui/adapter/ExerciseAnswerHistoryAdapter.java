/*
 * Shows ExerciseAnswerHistoryEntity rows in a RecyclerView. The base adapter inflates the layout
 * returned by getLayoutId and getHolder wraps each view in an ExerciseAnswerHistoryItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerHistoryEntity;
import com.jalrarex.aimath.mvp.ui.holder.ExerciseAnswerHistoryItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ExerciseAnswerHistoryAdapter extends DefaultAdapter<ExerciseAnswerHistoryEntity> {
    public ExerciseAnswerHistoryAdapter(List<ExerciseAnswerHistoryEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ExerciseAnswerHistoryEntity> getHolder(View v, int viewType) {
        return new ExerciseAnswerHistoryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // This is the single layout for all rows, since viewType plays no part.
        return R.layout.recycle_exercise_answer_history;

    }
}
