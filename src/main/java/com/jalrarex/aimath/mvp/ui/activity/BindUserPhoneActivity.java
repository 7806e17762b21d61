/*
 * A screen where a user who signed in through a social account binds a phone number and sets a
 * password. initData reads the social parameters from the intent and prepares a 60-second
 * countdown for the get-code button. A get-code tap sends the number to the presenter, and a what
 * 1 message starts the countdown. A bind tap checks every field and the parameters, then sends
 * them to the presenter. A what 2 message posts a RegisterEvent, opens the main screen and closes
 * this one.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.RegisterEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.UserBindParamEntity;
import com.jalrarex.aimath.mvp.presenter.BindUserPhonePresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class BindUserPhoneActivity extends BaseActivity<BindUserPhonePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.phone_num_edt)
    EditText phoneNumEdt;
    @BindView(R.id.msg_code_edt)
    EditText msgCodeEdt;
    @BindView(R.id.get_msg_code_btn)
    TextView getMsgCodeBtn;
    @BindView(R.id.password_edt)
    EditText passwordEdt;
    @BindView(R.id.password_confirm_edt)
    EditText passwordConfirmEdt;
    @BindView(R.id.bind_btn)
    TextView bindBtn;
    /**
     * Rebuilt on each showLoading call, so hideLoading dismisses only the most recent popup.
     */
    private LoadingPopupView loadingView;

    /**
     * These three hold the values read on the last click and are overwritten on every tap.
     */
    private String mobile = "";
    private String mobileCaptcha = "";
    private String password = "";
    /**
     * Null when the intent carries no such extra; the bind tap checks for this before sending.
     */
    private UserBindParamEntity paramEntity;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_user_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        // The extra key is the simple class name of UserBindParamEntity, so the caller must store
        // it under that same key.
        paramEntity = (UserBindParamEntity) getIntent().getSerializableExtra(UserBindParamEntity.class.getSimpleName());
        // 60000 ms in total with a tick every 1000 ms; onTick shows whole seconds, so 45000 ms
        // left reads "45 秒".
        time =new TimeCount(60*1000,1000);
        getMsgCodeBtn.setOnClickListener(this);
        bindBtn.setOnClickListener(this);
    }

    @Override
    public BindUserPhonePresenter obtainPresenter() {
        return new BindUserPhonePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Back presses and outside touches cannot close the popup, so only hideLoading removes it.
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 1 means a code was sent and starts the countdown; what 2 means binding succeeded;
        // any other value is ignored.
        switch (message.what) {
            case 1:
                time.start();
                break;
            case 2:
                EventBus.getDefault().post(new RegisterEvent());
                startActivity(new Intent(this, AiMathMainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The sound plays on every click, even one that then fails validation.
        Config.playSound();
        switch (v.getId()) {
            case R.id.get_msg_code_btn:
                mobile = phoneNumEdt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ArtUtils.snackbarText("请输入手机号码");
                    return;
                }
                // The number is the only element of the object array passed to the presenter.
                mPresenter.getMobileVcode(Message.obtain(this,new Object[]{mobile}));
                break;
            case R.id.bind_btn:
                mobile = phoneNumEdt.getText().toString();
                mobileCaptcha = msgCodeEdt.getText().toString();
                password = passwordEdt.getText().toString();
                String passwordConfirm = passwordConfirmEdt.getText().toString();
                // Checks run in order, and the first empty field shows its prompt and stops the
                // bind; e.g. an empty code with both passwords filled reports only the code.
                if (TextUtils.isEmpty(mobile)) {
                    ArtUtils.snackbarText("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mobileCaptcha)) {
                    ArtUtils.snackbarText("请填写短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ArtUtils.snackbarText("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)) {
                    ArtUtils.snackbarText("请再次输入密码");
                    return;
                }
                // An exact string comparison, so a trailing space in one field counts as a
                // mismatch.
                if (!password.equals(passwordConfirm)) {
                    ArtUtils.snackbarText("两次输入的密码不一致，请重新输入");
                    return;
                }
                if(paramEntity==null){
                    ArtUtils.snackbarText("授权参数丢失，请返回重新授权");
                    return;
                }
                // cancel does not call onFinish, so it is called here: the get-code button reads
                // "重新获取" and is enabled again, in case this request fails.
                time.cancel();
                time.onFinish();
                // The presenter receives the values by position: mobile, code, password, then
                // type, unionid, openid, nickname and avatar from the parameters.
                mPresenter.socialBindMobile(Message.obtain(this,new Object[]{mobile,mobileCaptcha,password,paramEntity.type,paramEntity.unionid,paramEntity.openid,paramEntity.nickname,paramEntity.avatar}));
                break;
        }
    }
    /**
     * A countdown that drives the get-code button; both callbacks change the button directly and
     * so run against the live view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getMsgCodeBtn.setText("重新获取");
            getMsgCodeBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is disabled on every tick, so no new code can be requested until onFinish
            // enables it again.
            getMsgCodeBtn.setEnabled(false);
            getMsgCodeBtn.setText(millisUntilFinished / 1000 + " 秒");
        }
    }

    /**
     * Set in initData; onDestroy dereferences it, so initData must have run first.
     */
    private TimeCount time;

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after the screen is gone.
        time.cancel();
        super.onDestroy();
    }
}
