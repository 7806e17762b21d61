/*
 * Registers an account from a phone number, an SMS code and a password typed twice, while the
 * agreement box stays ticked. onClick checks the inputs and hands them to the presenter as Message
 * objects. Replies arrive in handleMessage, where what 2 starts the 60-second resend countdown and
 * what 1 posts a RegisterEvent and opens UserInfoCompleteActivity. TimeCount drives the get-code
 * button's label and enabled state, and onDestroy cancels it.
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
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.RegisterEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.WebViewPopup;
import com.jalrarex.aimath.mvp.presenter.UserRegisterPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class UserRegisterActivity extends BaseActivity<UserRegisterPresenter> implements IView ,View.OnClickListener {

    /**
     * Assigned by UserRegisterActivity_ViewBinding and nulled by its unbind.
     */
    EditText msgCodeEdt;
    TextView registerBtn;
    EditText phoneNumEdt;
    EditText passwordEdt;
    TextView protocolTxt;
    EditText passwordConfirmEdt;
    ImageView protocolImg;
    TextView getMsgCodeBtn;
    ImageView backImg;

    private LoadingPopupView loadingView;
    /**
     * Created in initData, so it exists before any click or message can start or cancel it.
     */
    private TimeCount time;
    /**
     * Mirrors protocolImg's selected state; tapping the image flips both.
     */
    private boolean protocolStatus=true;//默认同意协议
    /**
     * Created in obtainPresenter and handed to the presenter's constructor.
     */
    private RxPermissions mRxPermissions;

    /**
     * These hold the values onClick last read from the inputs; only onClick writes them.
     */
    private String mobile;//手机号码
    private String mobileCaptcha;//手机验证码
    private String password;//密码
    private String passwordConfirmation;//确认密码



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_register; //这里返回的是视图布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        // 60000 ms in total with one tick per 1000 ms, so the button counts down from about 60
        // seconds.
        time = new TimeCount(60000, 1000);

        getMsgCodeBtn.setOnClickListener(this);
        // Shows the default agreed state, so the image matches protocolStatus from the start.
        protocolImg.setSelected(protocolStatus);
        protocolImg.setOnClickListener(this);
        protocolTxt.setOnClickListener(this);
        registerBtn.setOnClickListener(this);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public UserRegisterPresenter obtainPresenter() {
        mRxPermissions = new RxPermissions(this);
        return new UserRegisterPresenter(ArtUtils.obtainAppComponentFromContext(this),mRxPermissions);
    }

    @Override
    public void showLoading() {
        // The loading popup ignores the back key and outside taps, so it stays until hideLoading
        // dismisses it.
        loadingView= new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if(loadingView!=null){
            loadingView.dismiss();
        }

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 1:
                //发送注册事件
                EventBus.getDefault().post(new RegisterEvent());
                //进入完善信息界面
                startActivity(new Intent(this, UserInfoCompleteActivity.class));
                // Finishing removes the registration form, so back from the profile form does not
                // return here.
                this.finish();
                break;
            case 2:
                // Starts the countdown that disables the get-code button while it runs.
                time.start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.get_msg_code_btn:

                // Only emptiness is checked here, not the number's format.
                mobile = phoneNumEdt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ArtUtils.snackbarText("请输入手机号码");
                    return;
                }

                mPresenter.getMobileVcode(Message.obtain(this, new Object[]{mobile}));
                break;
            case R.id.protocol_img:
                protocolStatus = !protocolStatus;
                protocolImg.setSelected(protocolStatus);
                break;
            case R.id.protocol_txt:
                // Opens a WebViewPopup that scales in from the centre and closes on back or an
                // outside tap.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) //从中心缩放弹出
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new WebViewPopup(this))
                        .show();
                break;
            case R.id.register_btn:
                // All four inputs are read first, then checked in order; the first empty field, a
                // mismatch or an unticked agreement stops with its own snackbar.
                mobile = phoneNumEdt.getText().toString();
                mobileCaptcha = msgCodeEdt.getText().toString();
                password = passwordEdt.getText().toString();
                passwordConfirmation = passwordConfirmEdt.getText().toString();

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
                if (TextUtils.isEmpty(passwordConfirmation)) {
                    ArtUtils.snackbarText("请再次输入密码");
                    return;
                }
                // The comparison is exact, so "abc" and "abc " count as different.
                if (!password.equals(passwordConfirmation)) {
                    ArtUtils.snackbarText("两次输入的密码不一致，请重新输入");
                    return;
                }

                if(!protocolStatus){
                    ArtUtils.snackbarText("请勾选产品协议");
                    return;
                }

                // cancel does not call onFinish, so it is called here: the get-code button reads
                // "重新获取" and is enabled again, in case this request fails.
                time.cancel();
                time.onFinish();
                // Only mobile, code and password are sent; the confirmation serves just the local
                // match check.
                mPresenter.requestRegisterUser(Message.obtain(this, new Object[]{mobile, mobileCaptcha, password}));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls that would write to the button after the screen is
        // gone.
        time.cancel();
        super.onDestroy();

    }


    /**
     * An inner, non-static class, so its callbacks reach getMsgCodeBtn of the enclosing activity.
     */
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
            // Disabled on every tick, so a new code cannot be requested during the countdown.
            getMsgCodeBtn.setEnabled(false);
            // Integer division drops the fraction: 45300 ms left shows 45.
            getMsgCodeBtn.setText(millisUntilFinished / 1000 + " 秒");

        }
    }



}
