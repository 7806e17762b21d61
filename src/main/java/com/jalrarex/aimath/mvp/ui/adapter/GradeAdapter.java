/*
 * Shows AttchEntity rows as grade entries. The base adapter inflates the layout from getLayoutId
 * and getHolder wraps each view in a GradeItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.ui.holder.GradeItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class GradeAdapter extends DefaultAdapter<AttchEntity> {

    public GradeAdapter(List<AttchEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<AttchEntity> getHolder(View v, int viewType) {
        return new GradeItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this layout, because viewType is ignored.
        return R.layout.recycle_grade;

    }
}
