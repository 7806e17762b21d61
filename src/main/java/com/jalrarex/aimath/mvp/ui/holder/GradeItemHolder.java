/*
 * Shows one grade option in a list row: the grade name, plus a selection mark that appears only
 * for the grade the logged-in user has chosen. The two view fields are package-private and are
 * assigned by GradeItemHolder_ViewBinding, so they stay null until that binding runs.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.app.utils.Config;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class GradeItemHolder extends BaseHolder<AttchEntity> {

    TextView gradeNameTxt;
    RelativeLayout selectedStatusRl;

    private AppComponent mAppComponent;

    public GradeItemHolder(View itemView) {
        super(itemView);
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
    }

    @Override
    public void setData(AttchEntity data, int position) {
        gradeNameTxt.setText(data.name);
        // The user's chosen grade is read again on every bind. Both branches set the visibility,
        // so a reused row never keeps the mark from the row it showed before.
        if(Config.getLoginUser().select_grade_id==data.id) {
            selectedStatusRl.setVisibility(View.VISIBLE);
        }else{
            selectedStatusRl.setVisibility(View.GONE);
        }
    }
}
