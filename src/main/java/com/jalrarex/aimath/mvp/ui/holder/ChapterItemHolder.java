/*
 * Shows a chapter name from an AttchEntity and lets the caller toggle a selection marker. setData
 * sets only the name, so the caller has to call updateSelectedStatus on each bind, or a recycled
 * row keeps its old marker state.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.entity.AttchEntity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class ChapterItemHolder extends BaseHolder<AttchEntity> {

    RelativeLayout selectedStatusRl;
    TextView chapterNameTxt;

    private AppComponent mAppComponent;

    public ChapterItemHolder(View itemView) {
        super(itemView);
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
    }

    @Override
    public void setData(AttchEntity data, int position) {
        chapterNameTxt.setText(data.name);
    }

    public void updateSelectedStatus(boolean isSelected) {
        // GONE rather than INVISIBLE, so a hidden marker takes up no layout space.
        selectedStatusRl.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }
}
