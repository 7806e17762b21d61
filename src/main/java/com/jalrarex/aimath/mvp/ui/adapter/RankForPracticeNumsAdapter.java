/*
 * Shows RankItemEntity rows in a single layout. The accuracy flag given at construction is passed
 * to every RankItemHolder that getHolder creates.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.RankItemEntity;
import com.jalrarex.aimath.mvp.ui.holder.RankItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class RankForPracticeNumsAdapter extends DefaultAdapter<RankItemEntity> {
    /**
     * The flag is fixed at construction and handed unchanged to each holder. The adapter does not
     * use it otherwise.
     */
    private boolean mIsAccuracy;

    public RankForPracticeNumsAdapter(List<RankItemEntity> infos, boolean isAccuracy) {
        super(infos);
        mIsAccuracy = isAccuracy;
    }

    @Override
    public BaseHolder<RankItemEntity> getHolder(View v, int viewType) {
        return new RankItemHolder(v, mIsAccuracy);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_rank;

    }
}
