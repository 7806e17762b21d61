/*
 * Password change screen with two password fields, a confirm button and a back button. onClick
 * checks that both entries are non-empty and equal, then sends the new password to the presenter.
 * When the presenter reports what 1, handleMessage logs the user out through Config and closes the
 * screen.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.presenter.ModifyPasswordPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 修改密码 activity
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.password_edt)
    EditText passwordEdt;

    @BindView(R.id.password_confirm_edt)
    EditText passwordConfirmEdt;

    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    @BindView(R.id.back_img)
    ImageView backImg;

    /**
     * Each showLoading creates a new popup here, and hideLoading dismisses only the current one.
     */
    private LoadingPopupView loadingView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        confirmBtn.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    @Override
    public ModifyPasswordPresenter obtainPresenter() {
        return new ModifyPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            // A successful change logs the user out through Config.logout and then finishes this
            // screen.
            case 1: // 密码修改成功，退出登录
                Config.logout(this);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Config.playSound();

        switch (v.getId()) {
            case R.id.confirm_btn:
                // Checks run in order: empty password, then empty confirmation, then a mismatch.
                // The first check that fails shows its message and stops.
                String password = passwordEdt.getText().toString();
                String passwordConfirm = passwordConfirmEdt.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ArtUtils.snackbarText("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)) {
                    ArtUtils.snackbarText("请再次输入密码");
                    return;
                }
                // equals compares exactly, so "Abc" and "abc" count as different entries.
                if (!password.equals(passwordConfirm)) {
                    ArtUtils.snackbarText("两次输入的密码不一致，请重新输入");
                    return;
                }
                // Only the first entry is sent, as a one-element array, because it has already
                // been shown to equal the confirmation.
                mPresenter.modifyPassword(Message.obtain(this, new Object[]{password}));
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }
}
