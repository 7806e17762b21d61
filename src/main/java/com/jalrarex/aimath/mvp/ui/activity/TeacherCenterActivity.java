/*
 * Opens the teacher centre screen: it sets the layout and the themed light status bar and builds
 * its presenter, but registers no listeners and starts no requests. Loading callbacks do nothing,
 * and text messages from the presenter are shown as snackbars. handleMessage ignores every code
 * after its null check.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.leaf.library.StatusBarUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.presenter.TeacherCenterPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class TeacherCenterActivity extends BaseActivity<TeacherCenterPresenter> implements IView {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_teacher_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public TeacherCenterPresenter obtainPresenter() {
        return new TeacherCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The switch has no cases, so any code a presenter sends is dropped here.
        switch (message.what) {
        }
    }
}
