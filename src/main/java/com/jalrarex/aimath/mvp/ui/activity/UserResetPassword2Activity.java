/*
 * Runs the second step of a password reset: it takes the entity from step one, checks that the two
 * password fields match, and sends the entity's pwdcode and the new password to the presenter.
 * When the presenter replies with what 1, the screen closes. Because step one already finished
 * itself, closing returns to whatever screen was below both steps.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.AuthMsgCodeEntity;
import com.jalrarex.aimath.mvp.presenter.UserResetPassword2Presenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UserResetPassword2Activity extends BaseActivity<UserResetPassword2Presenter> implements IView, View.OnClickListener {

    EditText passwordEdt;
    EditText passwordConfirmEdt;
    TextView resetConfirmBtn;
    ImageView backImg;

    private LoadingPopupView loadingView;
    /**
     * Stays null when the intent lacks the extra, for example when this screen is opened without
     * step one. The click handler checks for that before sending.
     */
    private AuthMsgCodeEntity codeEntity;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        // The key is the class's simple name, matching the key step one used in putExtra.
        codeEntity = (AuthMsgCodeEntity) getIntent().getSerializableExtra(AuthMsgCodeEntity.class.getSimpleName());
        resetConfirmBtn.setOnClickListener(this);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_reset_password2;
    }

    @Override
    public UserResetPassword2Presenter obtainPresenter() {
        return new UserResetPassword2Presenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Builds a new blocking popup on each call, as step one does. Only the latest one is kept
        // for hideLoading.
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                // Only what 1 has an effect; any other value is ignored.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.reset_confirm_btn:
                String password = passwordEdt.getText().toString();
                String passwordConfirm = passwordConfirmEdt.getText().toString();
                // The checks run in order: empty password, empty confirmation, then mismatch.
                // Entering "abc" and "abd" passes the first two and stops at the third.
                if (TextUtils.isEmpty(password)) {
                    ArtUtils.snackbarText("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)) {
                    ArtUtils.snackbarText("请再次输入密码");
                    return;
                }
                // equals is exact, so case or stray spaces also count as a mismatch.
                if (!password.equals(passwordConfirm)) {
                    ArtUtils.snackbarText("两次输入的密码不一致，请重新输入");
                    return;
                }
                // A missing entity or an empty pwdcode shows an error and sends nothing.
                if (codeEntity == null || TextUtils.isEmpty(codeEntity.pwdcode)) {
                    ArtUtils.snackbarText("手机号码验证错误");
                    return;
                }
                // Array order is pwdcode first, then the password. Only one copy is sent because
                // the confirmation has been proven equal.
                mPresenter.requestResetPassword(Message.obtain(this, new Object[]{codeEntity.pwdcode, password}));
                break;
            default:
                break;
        }
    }
}
