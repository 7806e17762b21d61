/*
 * Runs the first step of a password reset: the user enters a phone number, asks for an SMS code,
 * then submits the number and code for checking. Each button click validates the text fields and
 * hands the values to the presenter inside a Message. The presenter answers through handleMessage:
 * what 1 forwards the returned entity to UserResetPassword2Activity and closes this screen, and
 * what 2 starts the 60-second countdown that locks the get-code button. initData uses the view
 * fields, so UserResetPassword1Activity_ViewBinding must fill them first.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.jalrarex.aimath.mvp.presenter.UserResetPassword1Presenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UserResetPassword1Activity extends BaseActivity<UserResetPassword1Presenter> implements IView, View.OnClickListener {

    EditText phoneNumEdt;
    EditText msgCodeEdt;
    TextView getMsgCodeBtn;
    TextView nextStepBtn;
    ImageView backImg;

    private LoadingPopupView loadingView;
    /**
     * One countdown shared by three places: handleMessage starts it, the next-step click cancels
     * and resets it, and onDestroy cancels it.
     */
    private TimeCount time;
    /**
     * Both strings are read again from the fields on every click, so edits made after an earlier
     * click always take effect.
     */
    private String mobile = "";
    private String mobileCaptcha = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        // Ticks come about once a second, and onTick truncates with integer division, so 59999 ms
        // left shows as 59.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        getMsgCodeBtn.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_reset_password1;
    }

    @Override
    public UserResetPassword1Presenter obtainPresenter() {
        return new UserResetPassword1Presenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // A new popup is built on every call and loadingView keeps only the latest one, so
        // hideLoading dismisses just that one.
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading being called before any showLoading.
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
                // For what 1 the object must be an AuthMsgCodeEntity. It is stored under the
                // class's simple name, the same key step two reads with getSerializableExtra.
                AuthMsgCodeEntity entity = (AuthMsgCodeEntity) message.obj;
                Intent intent = new Intent(this, UserResetPassword2Activity.class);
                intent.putExtra(AuthMsgCodeEntity.class.getSimpleName(), entity);
                startActivity(intent);
                // Finishing here means leaving step two does not return to this screen.
                finish();
                break;
            case 2:
                // The countdown starts only when what 2 arrives, not on the click itself, so the
                // button stays enabled until the presenter sends that reply.
                time.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The sound plays on every click, including clicks the checks below reject.
        Config.playSound();
        switch (v.getId()) {
            case R.id.get_msg_code_btn:
                mobile = phoneNumEdt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ArtUtils.snackbarText("请输入手机号码");
                    return;
                }
                // The phone number is the only element of the object array.
                mPresenter.getMobileVcode(Message.obtain(this, new Object[]{mobile}));
                break;
            case R.id.next_step_btn:
                mobile = phoneNumEdt.getText().toString();
                mobileCaptcha = msgCodeEdt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ArtUtils.snackbarText("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mobileCaptcha)) {
                    ArtUtils.snackbarText("请填写短信验证码");
                    return;
                }
                // cancel does not call onFinish, so it is called here: the get-code button reads
                // "重新获取" and is enabled again, in case this request fails.
                time.cancel();
                time.onFinish();
                // Array order is phone number first, then the code.
                mPresenter.requestMobileCheck(Message.obtain(this, new Object[]{mobile, mobileCaptcha}));
                break;
            default:
                break;
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getMsgCodeBtn.setText("重新获取");
            getMsgCodeBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabling on every tick keeps the button locked for the whole countdown, even after
            // an earlier onFinish has enabled it.
            getMsgCodeBtn.setEnabled(false);
            getMsgCodeBtn.setText(millisUntilFinished / 1000 + " 秒");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise update getMsgCodeBtn after the
        // screen is gone.
        time.cancel();
        super.onDestroy();
    }
}
