/*
 * Shows the teacher list layout with the themed light status bar and a presenter, but has no
 * listeners or data requests of its own. Loading callbacks are empty, presenter text goes to a
 * snackbar, and handleMessage does nothing beyond checking for null.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.leaf.library.StatusBarUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.presenter.TeacherListPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class TeacherListActivity extends BaseActivity<TeacherListPresenter> implements IView {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public TeacherListPresenter obtainPresenter() {
        return new TeacherListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // No case is defined, so every message code passes through without effect; a result from
        // the presenter needs a case here before this screen reacts to it.
        switch (message.what) {
        }
    }
}
