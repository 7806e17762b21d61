/*
 * Routes the app at start. With no stored token it opens the login home page; otherwise it asks
 * the presenter for the member info and waits for the answer in handleMessage. Code 0 sends the
 * user to login. Code 1 goes to the main screen or to the profile completion screen, depending on
 * Config.isUserInfoCompleted. Any other code is ignored and the splash stays.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.leaf.library.StatusBarUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.presenter.SplashPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SplashActivity extends BaseActivity<SplashPresenter> implements IView {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        // An empty or missing token counts as not logged in, since TextUtils.isEmpty treats null
        // and zero length alike.
        if (TextUtils.isEmpty(Config.getUserToken())) { // 未登录， 游客----跳转登录首页
            startActivity(new Intent(this, LoginHomePageActivity.class));
            finish();
        } else {// 已登录----获取用户信息
            // showLoading and hideLoading do nothing here, so the splash layout is all the user
            // sees while this request runs.
            mPresenter.getMemberInfo(Message.obtain(this));
        }
    }

    @Override
    public SplashPresenter obtainPresenter() {
        return new SplashPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0: // 跳转登录首页
                startActivity(new Intent(this, LoginHomePageActivity.class));
                finish();
                break;
            case 1:
                if (Config.isUserInfoCompleted()) {
                    // 已完善资料，进入主页
                    startActivity(new Intent(this, AiMathMainActivity.class));
                }else{
                    // 未完善资料， 跳转 完善资料 页面
                    startActivity(new Intent(this, UserInfoCompleteActivity.class));
                }
                // Each navigating branch finishes the splash so the back key does not return to
                // it.
                finish();
                break;
            default:
                break;
        }
    }
}
