/*
 * Screen for looking back at online questions that shows its layout under a theme-coloured status
 * bar and sends text messages to a snackbar; loading display and presenter messages have no
 * effect.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;

import com.leaf.library.StatusBarUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.presenter.AskOnlineLookBackPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AskOnlineLookBackActivity extends BaseActivity<AskOnlineLookBackPresenter> implements IView {

    @Override
    public void initData(Bundle savedInstanceState) {
        // Status bar gets the theme colour and light mode, the same setup used by the other
        // activities.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ask_online_look_back; //这里必须 return 一个布局文件
    }

    @Override
    public AskOnlineLookBackPresenter obtainPresenter() {
        // The presenter receives the application component taken from this context.
        return new AskOnlineLookBackPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, so the snackbar is only reached with a non-null string.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Without any case labels every message is discarded once it passes the null check.
        switch (message.what) {

        }
    }

}
