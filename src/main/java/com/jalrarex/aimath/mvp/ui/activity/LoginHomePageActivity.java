/*
 * Login screen that offers phone-and-password sign-in, links to password reset and registration,
 * and WeChat or QQ third-party sign-in. Taps and the password field's keyboard action lead to
 * doUserLogin or shareSdkSsoLogin, which pack their inputs into a Message for the presenter. The
 * presenter answers through handleMessage: what 1 and 2 pick the next screen, and what 3 shows an
 * upgrade prompt. Third-party results are not passed to the presenter from the SDK callback; they
 * are posted as an AuthLoginEvent, and authLoginEvent forwards them. At start-up the screen also
 * asks the presenter for an upgrade check with the installed version code.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.AuthLoginEvent;
import com.jalrarex.aimath.app.events.RegisterEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.upgrade.UpgradeManager;
import com.jalrarex.aimath.mvp.model.entity.UpgradeEntity;
import com.jalrarex.aimath.mvp.model.entity.UserBindParamEntity;
import com.jalrarex.aimath.mvp.model.entity.UserSsoLoginEntity;
import com.jalrarex.aimath.mvp.presenter.LoginHomePagePresenter;

import java.util.HashMap;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DeviceUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 登录首页 activity
 */
public class LoginHomePageActivity extends BaseActivity<LoginHomePagePresenter> implements IView, View.OnClickListener {

    @BindView(R.id.username_edt)
    EditText usernameEdt;

    @BindView(R.id.password_edt)
    EditText passwordEdt;

    @BindView(R.id.login_btn)
    TextView loginBtn;

    @BindView(R.id.forget_password_txt)
    TextView forgetPasswordTxt;

    @BindView(R.id.phone_register_rl)
    RelativeLayout phoneRegisterRl;

    @BindView(R.id.wechat_login_rl)
    RelativeLayout wechatLoginRl;

    @BindView(R.id.qq_login_rl)
    RelativeLayout qqLoginRl;

    /**
     * Each showLoading call replaces this reference with a new popup, so hideLoading only
     * dismisses the most recent one.
     */
    private LoadingPopupView loadingView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_home_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        loginBtn.setOnClickListener(this);
        forgetPasswordTxt.setOnClickListener(this);
        phoneRegisterRl.setOnClickListener(this);
        wechatLoginRl.setOnClickListener(this);
        qqLoginRl.setOnClickListener(this);

        // Every editor action on the password field runs the same login as the button, whatever
        // its actionId, and returning true consumes the event.
        passwordEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                doUserLogin();
                return true;
            }
        });

        // 获取升级版本数据
        int currentVersionCode = DeviceUtils.getVersionCode(this);
        // The request carries the installed version code and a false flag; handleMessage case 3 is
        // where an UpgradeEntity reply is shown.
        mPresenter.getVersionUpgrade(Message.obtain(this, new Object[]{currentVersionCode, false}));
    }

    @Override
    public LoginHomePagePresenter obtainPresenter() {
        return new LoginHomePagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Back presses and outside touches cannot close this popup, so it stays up until
        // hideLoading dismisses it.
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading arriving before any showLoading has created a popup.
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
            // After password login, Config.isUserInfoCompleted decides between the main screen and
            // the profile-completion screen. This screen finishes in both cases, so Back does not
            // return to the login form.
            case 1: // 账号密码登录成功，根据信息是否完善跳转页面
                if (Config.isUserInfoCompleted()) {
                    startActivity(new Intent(this, AiMathMainActivity.class));
                } else {
                    startActivity(new Intent(this, UserInfoCompleteActivity.class));
                }
                finish();
                break;
            case 2:
                // what 2 carries a UserSsoLoginEntity. If bindmobile is true, the user goes to the
                // main screen and this one finishes. Otherwise binddata is passed to the
                // phone-binding screen, keyed by UserBindParamEntity's simple class name, and this
                // screen stays open.
                UserSsoLoginEntity loginEntity = (UserSsoLoginEntity) msg.obj;
                if (loginEntity.bindmobile) {
                    startActivity(new Intent(this, AiMathMainActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(this, BindUserPhoneActivity.class);
                    intent.putExtra(UserBindParamEntity.class.getSimpleName(), loginEntity.binddata);
                    startActivity(intent);
                }
                break;
            case 3:
                UpgradeManager.promptUpgrade((UpgradeEntity) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * 执行账号密码登录
     */
    private void doUserLogin() {
        // Empty fields are checked in order, username first and then password, and the request is
        // sent only when both are non-empty. Whitespace-only input passes, because
        // TextUtils.isEmpty checks only the length.
        String username = usernameEdt.getText().toString();
        String password = passwordEdt.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ArtUtils.snackbarText("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ArtUtils.snackbarText("请输入密码");
            return;
        }
        // The presenter receives a two-element array in the order username, password.
        mPresenter.requestMobileLogin(Message.obtain(this, new Object[]{username, password}));
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every click routed here, before the switch picks the action.
        Config.playSound();

        switch (v.getId()) {
            case R.id.login_btn:  // 执行账号密码登录处理
                doUserLogin();
                break;
            case R.id.forget_password_txt: // 跳转到重置密码页面
                startActivity(new Intent(this, UserResetPassword1Activity.class));
                break;
            case R.id.phone_register_rl: // 跳转到注册页面
                startActivity(new Intent(this, UserRegisterActivity.class));
                break;
            case R.id.wechat_login_rl: // 微信sso登录处理
                shareSdkSsoLogin(Wechat.NAME);
                break;
            case R.id.qq_login_rl: // qq sso登录处理
                shareSdkSsoLogin(QQ.NAME);
                break;
        }
    }

    /**
     * shareSdk sso登录处理（微信、QQ）
     *
     * @param platName {@link Platform}
     */
    private void shareSdkSsoLogin(final String platName) {
        // Any stored authorization for this platform is removed first, so each tap asks the user
        // to authorize again.
        Platform platform = ShareSDK.getPlatform(platName);
        platform.removeAccount(true); // authorize时先移除之前的授权
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
                PlatformDb platDB = platform.getDb();
                // The type string is the platform name in lower case, so it differs between WeChat
                // and QQ.
                String type = platName.toLowerCase();
                String userId = platDB.getUserId();
                String accessToken = platDB.getToken();
                String nickname = platDB.getUserName();
                String headimg = platDB.getUserIcon();
                // For WeChat only, userId and accessToken are overwritten with the values stored
                // under "unionid" and "openid". The array slots therefore carry different data
                // depending on the platform.
                if (platName.equals(Wechat.NAME)) {
                    userId = platDB.get("unionid"); // 微信使用 unionid
                    accessToken = platDB.get("openid"); // 微信使用 openid
                }

                // The presenter reads the five-element array through authLoginEvent in the fixed
                // order type, userId, accessToken, nickname, headimg.
                EventBus.getDefault().post(new AuthLoginEvent(Message.obtain(LoginHomePageActivity.this,
                        new Object[]{type, userId, accessToken, nickname, headimg})));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Errors and cancellations only show a snackbar, and no request reaches the
                // presenter.
                ArtUtils.snackbarText("授权错误：" + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ArtUtils.snackbarText("已取消授权登录");
            }
        });
        // This call starts the platform's authorization and user lookup, and the listener set
        // above receives the result.
        platform.showUser(null);
    }

    /**
     * 第三方登录授权事件通知
     *
     * @param event {@link AuthLoginEvent}
     */
    @Subscriber
    public void authLoginEvent(AuthLoginEvent event) {
        // The event's Message is forwarded unchanged to the presenter's SSO login and
        // auto-register request.
        mPresenter.userSsoLoginAndAutoRegister(event.msg);
    }

    /**
     * 关闭登录页面通知
     *
     * @param event {@link RegisterEvent}
     */
    @Subscriber
    public void closeEvent(RegisterEvent event) {
        // Any posted RegisterEvent finishes this screen, whatever it contains.
        finish();
    }
}
