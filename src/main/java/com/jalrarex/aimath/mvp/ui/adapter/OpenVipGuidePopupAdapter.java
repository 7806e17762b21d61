/*
 * Shows VipItemEntity choices with one of them marked as selected, and returns the selected item
 * on request. selectedIndex drives both the highlight applied after each bind and the result of
 * getSelectVipItem.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.VipItemEntity;
import com.jalrarex.aimath.mvp.ui.holder.OpenVipGuidePopupItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class OpenVipGuidePopupAdapter extends DefaultAdapter<VipItemEntity> {
    /**
     * Starts at 0, so the first item counts as selected until setSelectedIndex is called.
     */
    private int selectedIndex;
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds all rows, so both the old and the new selection redraw.
        notifyDataSetChanged();
    }
    public VipItemEntity getSelectVipItem(){
        // This reads the base class's list. An empty list, or an index past its end, makes get
        // throw IndexOutOfBoundsException.
        return mInfos.get(selectedIndex);
    }
    public OpenVipGuidePopupAdapter(List<VipItemEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<VipItemEntity> getHolder(View v, int viewType) {
        return new OpenVipGuidePopupItemHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<VipItemEntity> holder, int position) {
        // The base bind runs first, and then this row's selection state is applied.
        super.onBindViewHolder(holder, position);
        ((OpenVipGuidePopupItemHolder)holder).updateSelectedStatus(position == selectedIndex);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_open_vip_guide_popup;

    }
}
