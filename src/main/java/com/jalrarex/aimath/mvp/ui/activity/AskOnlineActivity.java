/*
 * Screen for asking online that shows its layout under a theme-coloured status bar and passes text
 * messages to a snackbar; its loading hooks do nothing and every presenter message is ignored.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;

import com.leaf.library.StatusBarUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.presenter.AskOnlinePresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AskOnlineActivity extends BaseActivity<AskOnlinePresenter> implements IView {

    @Override
    public void initData(Bundle savedInstanceState) {
        // Colours the status bar with the theme colour and switches it to light mode, the same
        // setup the other screens use.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ask_online; //这里必须 return 一个布局文件
    }

    @Override
    public AskOnlinePresenter obtainPresenter() {
        // The presenter is built from the application component obtained from this context.
        return new AskOnlinePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message fails this check and throws before any snackbar is shown.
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
        // There are no cases, so every message passes the null check and is then dropped.
        switch (message.what) {

        }
    }

}
