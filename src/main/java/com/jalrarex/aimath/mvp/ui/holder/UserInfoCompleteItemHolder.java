/*
 * Binds a list entry by writing its name into a single text view, with no other state changed. The
 * text view is assigned by UserInfoCompleteItemHolder_ViewBinding and stays null until that
 * binding runs.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.entity.AttchEntity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

/**
 * Shows only the entity name.
 */
public class UserInfoCompleteItemHolder extends BaseHolder<AttchEntity> {

    TextView nameTxt;

    private AppComponent mAppComponent;

    public UserInfoCompleteItemHolder(View itemView) {
        super(itemView);
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
    }

    @Override
    public void setData(AttchEntity data, int position) {
        nameTxt.setText(data.name);
    }
}
