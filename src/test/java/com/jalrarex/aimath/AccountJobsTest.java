/*
 * Drives the account screens end to end against the StubServer that AppTestSupport starts for the
 * class. Each test opens a screen with start() or next(), presses views with click() and type(),
 * and reads the app's answers from three places: toasts, the intent of the next started activity,
 * and the session that Config reads. An SMS code exists only in server.sms() after
 * get_msg_code_btn has been pressed and the sent toast has appeared. The server keeps its state
 * for the whole class, so each test that creates an account or a binding uses a mobile that no
 * other test uses.
 */
package com.jalrarex.aimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.WebViewPopup;
import com.jalrarex.aimath.mvp.model.entity.AuthMsgCodeEntity;
import com.jalrarex.aimath.mvp.model.entity.UserBindParamEntity;
import com.jalrarex.aimath.mvp.ui.activity.AiMathMainActivity;
import com.jalrarex.aimath.mvp.ui.activity.BindUserPhoneActivity;
import com.jalrarex.aimath.mvp.ui.activity.LoginHomePageActivity;
import com.jalrarex.aimath.mvp.ui.activity.UserInfoCompleteActivity;
import com.jalrarex.aimath.mvp.ui.activity.UserRegisterActivity;
import com.jalrarex.aimath.mvp.ui.activity.UserResetPassword1Activity;
import com.jalrarex.aimath.mvp.ui.activity.UserResetPassword2Activity;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3 social login, J4 bind a mobile, J5 register, J6 reset the password, J7 complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {

    @Test
    public void socialLoginOpensMainWhenBoundElseBinding() {
        // A WeChat account that is already bound goes straight to the main screen and closes the
        // login screen. The saved session then holds the user that the server returned.
        LoginHomePageActivity login = start(LoginHomePageActivity.class);
        click(login, R.id.wechat_login_rl);
        expectStarted(AiMathMainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("张小明", Config.getLoginUser().realname);

        // A new login screen is needed because the first one is finishing. This QQ identity is
        // unbound, so the app opens the binding screen, hands the identity over in a
        // UserBindParamEntity extra, and keeps the login screen open.
        login = start(LoginHomePageActivity.class);
        click(login, R.id.qq_login_rl);
        UserBindParamEntity bind = (UserBindParamEntity) expectStarted(BindUserPhoneActivity.class)
                .getSerializableExtra("UserBindParamEntity");
        assertEquals("qq", bind.type);
        assertEquals("qq_local_userid", bind.unionid);
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindMobileToSocialAccount() {
        // Setting this property gives the QQ login an identity that no account has yet; left
        // unset, the QQ login yields qq_local_userid, as the test above shows.
        System.setProperty("sharesdk.qq.userId", "qq_new_userid");
        try {
            LoginHomePageActivity login = start(LoginHomePageActivity.class);
            click(login, R.id.qq_login_rl);
            BindUserPhoneActivity bind = next(BindUserPhoneActivity.class);
            // Each press of bind_btn with something missing stops at the first failed check, in
            // this order: mobile, SMS code, password, confirmation, match. Only that check's toast
            // appears.
            click(bind, R.id.bind_btn);
            waitForToast("请输入手机号码");
            type(bind, R.id.phone_num_edt, "13900000004");
            click(bind, R.id.bind_btn);
            waitForToast("请填写短信验证码");
            click(bind, R.id.get_msg_code_btn);
            waitForToast("验证码已发送");
            // The code is read from the server's SMS log only after the sent toast, because the
            // request is answered on another thread.
            type(bind, R.id.msg_code_edt, server.sms().lastCode("13900000004"));
            click(bind, R.id.bind_btn);
            waitForToast("请输入密码");
            type(bind, R.id.password_edt, "abcdef");
            click(bind, R.id.bind_btn);
            waitForToast("请再次输入密码");
            type(bind, R.id.password_confirm_edt, "abcdeg");
            click(bind, R.id.bind_btn);
            waitForToast("两次输入的密码不一致，请重新输入");
            type(bind, R.id.password_confirm_edt, "abcdef");
            click(bind, R.id.bind_btn);
            // A successful binding finishes both the binding screen and the login screen under it,
            // and the session now holds the new mobile.
            expectStarted(AiMathMainActivity.class);
            assertTrue(bind.isFinishing());
            assertTrue(login.isFinishing());
            assertEquals("13900000004", Config.getLoginUser().mobile);

            // The account is linked now: the next QQ login goes straight in.
            login = start(LoginHomePageActivity.class);
            // The property still holds the same identity, so this QQ login now finds the link and
            // opens the main screen without binding.
            click(login, R.id.qq_login_rl);
            expectStarted(AiMathMainActivity.class);
            assertEquals("13900000004", Config.getLoginUser().mobile);
        } finally {
            // Cleared in finally so that a failed assertion does not leave the unbound identity
            // set for tests that run later in the same JVM.
            System.clearProperty("sharesdk.qq.userId");
        }
    }

    @Test
    public void bindToRegisteredMobileNeedsItsPassword() {
        // Opens the binding screen directly, with a UserBindParamEntity built by hand in the shape
        // the login screen passes, for a mobile that already has an account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindUserPhoneActivity.class);
        UserBindParamEntity param = new UserBindParamEntity();
        param.type = "wechat";
        param.unionid = "wechat_other_unionid";
        param.openid = "wechat_other_openid";
        param.nickname = "芳芳";
        param.avatar = "";
        intent.putExtra("UserBindParamEntity", param);
        BindUserPhoneActivity bind = start(BindUserPhoneActivity.class, intent);
        type(bind, R.id.phone_num_edt, "13800000004");
        click(bind, R.id.get_msg_code_btn);
        waitForToast("验证码已发送");
        type(bind, R.id.msg_code_edt, server.sms().lastCode("13800000004"));
        type(bind, R.id.password_edt, "abcdef");
        type(bind, R.id.password_confirm_edt, "abcdef");
        click(bind, R.id.bind_btn);
        // With a wrong password for the registered mobile, the screen stays open and the code's
        // count-down ends, so the user can correct the password and ask again.
        waitForToast("该手机号已注册，密码不正确");
        assertFalse(bind.isFinishing());
        assertCodeCanBeAskedAgain(bind);
        // The registered account's own password links the social identity to that account, and the
        // session takes that user's name.
        type(bind, R.id.password_edt, "123456");
        type(bind, R.id.password_confirm_edt, "123456");
        click(bind, R.id.bind_btn);
        expectStarted(AiMathMainActivity.class);
        assertEquals("王芳", Config.getLoginUser().realname);
    }

    @Test
    public void registerWithSmsCode() {
        // Registration starts from the login screen. Pressing the protocol link opens a
        // WebViewPopup that loads the bundled privacy page from the app's assets.
        LoginHomePageActivity login = start(LoginHomePageActivity.class);
        click(login, R.id.phone_register_rl);
        UserRegisterActivity register = next(UserRegisterActivity.class);
        click(register, R.id.protocol_txt);
        WebView page = waitForView(register, WebViewPopup.class).findViewById(R.id.content_web_view);
        assertEquals("file:///android_asset/user_privacy_protocol.html", shadowOf(page).getLastLoadedUrl());

        type(register, R.id.phone_num_edt, "13900000005");
        click(register, R.id.get_msg_code_btn);
        waitForToast("验证码已发送");
        type(register, R.id.msg_code_edt, server.sms().lastCode("13900000005"));
        type(register, R.id.password_edt, "abcdef");
        type(register, R.id.password_confirm_edt, "abcdef");
        // protocol_img toggles the agreement, which starts ticked. The first press unticks it, so
        // registering is refused; the second press ticks it again.
        click(register, R.id.protocol_img);
        click(register, R.id.register_btn);
        waitForToast("请勾选产品协议");
        click(register, R.id.protocol_img);
        click(register, R.id.register_btn);
        // The new account goes to the profile screen rather than the main screen, and the session
        // records its profile as incomplete.
        expectStarted(UserInfoCompleteActivity.class);
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("13900000005", Config.getLoginUser().mobile);
        assertFalse(Config.isUserInfoCompleted());
    }

    @Test
    public void smsCodeMustBeSentRightAndFreshAndMobileNew() throws Exception {
        // All other fields are valid throughout, so each refusal in this test comes from the code
        // or the mobile alone.
        UserRegisterActivity register = start(UserRegisterActivity.class);
        type(register, R.id.phone_num_edt, "13900000006");
        type(register, R.id.password_edt, "abcdef");
        type(register, R.id.password_confirm_edt, "abcdef");
        // This code is typed before any code has been sent, so the check stops at "get a code
        // first" whatever the code's value.
        type(register, R.id.msg_code_edt, "000000");
        click(register, R.id.register_btn);
        waitForToast("请先获取验证码");
        click(register, R.id.get_msg_code_btn);
        waitForToast("验证码已发送");
        String code = server.sms().lastCode("13900000006");
        // Picks a code that surely differs from the sent one: if the server sent 000000, 000001 is
        // typed, otherwise 000000.
        type(register, R.id.msg_code_edt, code.equals("000000") ? "000001" : "000000");
        click(register, R.id.register_btn);
        waitForToast("验证码错误");
        assertCodeCanBeAskedAgain(register);
        // The property is set only around the send and cleared right after it, so it shapes the
        // code issued by that send; at -1 that code is already stale when it is typed. The looper
        // is run for 61 seconds before the code is asked for again.
        System.setProperty("aimath.sms.code.seconds", "-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(register, R.id.get_msg_code_btn);
        waitForToast("验证码已发送");
        System.clearProperty("aimath.sms.code.seconds");
        type(register, R.id.msg_code_edt, server.sms().lastCode("13900000006"));
        click(register, R.id.register_btn);
        waitForToast("验证码已过期，请重新获取");

        // The same flow for a mobile that already has an account: a valid code still ends with the
        // registered toast, and the screen stays open.
        type(register, R.id.phone_num_edt, "13800000001");
        click(register, R.id.get_msg_code_btn);
        waitForToast("验证码已发送");
        type(register, R.id.msg_code_edt, server.sms().lastCode("13800000001"));
        click(register, R.id.register_btn);
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetForgottenPassword() {
        // The reset takes two screens. Step 1 checks the SMS code and passes an AuthMsgCodeEntity
        // carrying pwdcode to step 2, which sets the new password.
        LoginHomePageActivity login = start(LoginHomePageActivity.class);
        click(login, R.id.forget_password_txt);
        UserResetPassword1Activity step1 = next(UserResetPassword1Activity.class);
        type(step1, R.id.phone_num_edt, "13800000003");
        click(step1, R.id.get_msg_code_btn);
        waitForToast("验证码已发送");
        String code = server.sms().lastCode("13800000003");
        type(step1, R.id.msg_code_edt, code.equals("000000") ? "000001" : "000000");
        click(step1, R.id.next_step_btn);
        waitForToast("验证码错误");
        assertCodeCanBeAskedAgain(step1);
        type(step1, R.id.msg_code_edt, code);
        click(step1, R.id.next_step_btn);
        Intent intent = expectStarted(UserResetPassword2Activity.class);
        assertTrue(step1.isFinishing());
        String pwdcode = ((AuthMsgCodeEntity) intent.getSerializableExtra("AuthMsgCodeEntity")).pwdcode;

        // Step 2 is started by hand from the captured intent, so that the same intent can be used
        // again below to replay the pwdcode.
        UserResetPassword2Activity step2 = start(UserResetPassword2Activity.class, intent);
        type(step2, R.id.password_edt, "newpass");
        type(step2, R.id.password_confirm_edt, "newpass");
        click(step2, R.id.reset_confirm_btn);
        waitForToast("密码重置成功，请重新登录");
        assertTrue(step2.isFinishing());

        // The login screen is still alive under the reset screens. The old password now fails
        // there, and loginAs shows that the new password works.
        type(login, R.id.username_edt, "13800000003");
        type(login, R.id.password_edt, "123456");
        click(login, R.id.login_btn);
        waitForToast("密码错误");
        loginAs("13800000003", "newpass");

        // The pwdcode is good for one reset only.
        step2 = start(UserResetPassword2Activity.class, intent);
        type(step2, R.id.password_edt, "another");
        type(step2, R.id.password_confirm_edt, "another");
        click(step2, R.id.reset_confirm_btn);
        waitForToast("重置凭证无效或已使用，请重新验证手机号");
        assertFalse(step2.isFinishing());
        // pwdcode was not empty, so the refusal above comes from the code being used again, not
        // from a missing value.
        assertFalse(pwdcode.isEmpty());
    }

    @Test
    public void completeProfile() {
        // Each choice depends on the one before: a city needs a province, an area needs a city,
        // and changing the province clears the city, the area and the school.
        loginAs("13800000002", "123456");
        UserInfoCompleteActivity complete = start(UserInfoCompleteActivity.class);
        click(complete, R.id.confirm_btn);
        // With nothing chosen, both the confirm button and the city field stop at the province
        // check.
        waitForToast("请选择省份");
        click(complete, R.id.city_txt);
        waitForToast("请选择省份");

        click(complete, R.id.province_txt);
        pick("北京市");
        click(complete, R.id.city_txt);
        pick("北京市");
        click(complete, R.id.confirm_btn);
        waitForToast("请选择区域");
        click(complete, R.id.area_txt);
        pick("海淀区");
        click(complete, R.id.school_icon);
        pick("中关村第一小学");
        assertEquals("中关村第一小学", text(complete, R.id.school_txt));

        // Another province clears what depends on it.
        click(complete, R.id.province_txt);
        pick("广东省");
        assertEquals("", text(complete, R.id.city_txt));
        assertEquals("", text(complete, R.id.area_txt));
        assertEquals("", text(complete, R.id.school_txt));

        click(complete, R.id.city_txt);
        pick("深圳市");
        click(complete, R.id.area_txt);
        pick("南山区");
        // The school can be picked from the list that school_icon opens or typed into school_txt;
        // the typed name is the one saved.
        type(complete, R.id.school_txt, "南山实验学校");
        click(complete, R.id.confirm_btn);
        waitForToast("请选择年级");
        click(complete, R.id.grade_txt);
        pick("七年级");
        click(complete, R.id.confirm_btn);
        waitForToast("请填写真实姓名");
        type(complete, R.id.username_txt, "周杰");
        click(complete, R.id.female_ll);
        click(complete, R.id.confirm_btn);
        expectStarted(AiMathMainActivity.class);
        assertTrue(complete.isFinishing());
        assertTrue(Config.isUserInfoCompleted());
        assertEquals("南山实验学校", Config.getLoginUser().school);
        assertEquals(2, Config.getLoginUser().grade_phase_id);
        assertEquals(2, Config.getLoginUser().sex);
    }

    /** Taps the row of the open choice list that shows this name. */
    private static void pick(String name) {
        // The choice list may not be shown or filled yet; row() returns null until it is, and
        // waitFor treats null as "not yet".
        waitFor("the choice " + name, () -> row(name) != null);
        row(name).performClick();
        idle();
    }

    /** A check that fails ends the code's count-down: the code can be asked for again. */
    private static void assertCodeCanBeAskedAgain(Activity screen) {
        // After a failed check the code button is enabled again and shows the resend label.
        TextView getCode = screen.findViewById(R.id.get_msg_code_btn);
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());
    }

    /**
     * Searches only the rows that are laid out as children of the RecyclerView in the latest
     * popup, so a row scrolled out of view is not found.
     */
    private static View row(String name) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null for no popup or a dismissed one, so that pick() keeps waiting.
        if (popup == null || !popup.isShowing()) return null;
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text that contains the name, ignoring case, so the equals
            // check below drops longer names that merely contain it.
            item.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (name.equals(((TextView) v).getText().toString())) return item;
            }
        }
        return null;
    }
}
