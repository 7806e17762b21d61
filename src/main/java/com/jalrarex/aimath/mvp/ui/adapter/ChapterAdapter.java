/*
 * Shows AttchEntity rows and marks exactly one of them as selected. The selection lives in
 * selectedIndex, and it is applied to each holder after the base class has bound that row's data.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.ui.holder.ChapterItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ChapterAdapter extends DefaultAdapter<AttchEntity> {

    /**
     * Defaults to 0, so the first row shows as selected until setSelectedIndex is called. An index
     * outside the list marks no row.
     */
    private int selectedIndex;
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        // Rebinds every row, so the previously selected row and the newly selected row both
        // update.
        notifyDataSetChanged();
    }

    public ChapterAdapter(List<AttchEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<AttchEntity> getHolder(View v, int viewType) {
        return new ChapterItemHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<AttchEntity> holder, int position) {
        // The base bind runs first, and the selection flag is then applied on top of the item's
        // data.
        super.onBindViewHolder(holder, position);
        ((ChapterItemHolder)holder).updateSelectedStatus(position == selectedIndex);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_grade_chapter;

    }
}
