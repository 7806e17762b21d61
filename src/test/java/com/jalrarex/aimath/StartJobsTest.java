/*
 * Robolectric tests start the splash, login and main screens through the AppTestSupport helpers
 * and check which activity each path opens next. The assertions encode what the test server
 * answers: account 13800000001 logs in to the main screen with realname 张小明, 13800000002 goes to
 * UserInfoCompleteActivity, and the offered app version is 2 ("1.1.0"). Each test begins without a
 * stored session unless it calls loginAs first.
 */
package com.jalrarex.aimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.app.views.upgrade.CustomUpgradeActivity;
import com.jalrarex.aimath.mvp.ui.activity.AiMathMainActivity;
import com.jalrarex.aimath.mvp.ui.activity.LoginHomePageActivity;
import com.jalrarex.aimath.mvp.ui.activity.SplashActivity;
import com.jalrarex.aimath.mvp.ui.activity.UserInfoCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 launch, J2 login, J10 the automatic upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestSupport {

    @Test
    public void launchWithoutSessionOpensLogin() {
        // With no stored session the splash finishes itself and hands off to the login screen.
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(splash.isFinishing());
        expectStarted(LoginHomePageActivity.class);
    }

    @Test
    public void launchWithSessionRoutesByProfile() {
        loginAs("13800000001", "123456");
        start(SplashActivity.class);
        expectStarted(AiMathMainActivity.class);

        // A second loginAs in the same test replaces the first session, so the next splash routes
        // by the second account.
        loginAs("13800000002", "123456");
        start(SplashActivity.class);
        expectStarted(UserInfoCompleteActivity.class);
    }

    @Test
    public void launchWithRejectedTokenOpensLogin() {
        loginAs("13800000001", "123456");
        // Overwrites the stored token with one the server refuses, so the splash's session check
        // fails, shows the expiry toast and falls back to login.
        SharedPreferencesUtils.putString(Config.getAppContext(), "DATA_TOKEN", "expired");
        start(SplashActivity.class);
        waitForToast("登录已失效，请重新登录");
        expectStarted(LoginHomePageActivity.class);
    }

    @Test
    public void loginWithMobileAndPassword() {
        LoginHomePageActivity login = start(LoginHomePageActivity.class);
        // Checks run in order: an empty mobile is caught first, then an empty password, then the
        // server rejects the wrong password while the screen stays open.
        click(login, R.id.login_btn);
        waitForToast("请输入手机号码");
        type(login, R.id.username_edt, "13800000001");
        click(login, R.id.login_btn);
        waitForToast("请输入密码");
        type(login, R.id.password_edt, "wrong-password");
        click(login, R.id.login_btn);
        waitForToast("密码错误");
        assertTrue(!login.isFinishing());
        type(login, R.id.password_edt, "123456");
        click(login, R.id.login_btn);
        expectStarted(AiMathMainActivity.class);
        assertTrue(login.isFinishing());
        // The logged-in user's realname is only known from the login reply, so this proves the
        // reply was stored.
        assertEquals("张小明", Config.getLoginUser().realname);
    }

    @Test
    public void loginAndMainScreensOfferNewerVersion() {
        start(LoginHomePageActivity.class);
        // Opening the login screen alone triggers the upgrade check, which puts the offered
        // DownloadInfo in the custom activity's Serializable extra.
        DownloadInfo info = (DownloadInfo) expectStarted(CustomUpgradeActivity.class).getSerializableExtra(AppUpdateUtils.KEY_DOWNLOAD_INFO);
        assertEquals(2, info.getProdVersionCode());
        assertEquals("1.1.0", info.getProdVersionName());
        // The APK URL points at the test server, so a later download also goes through it.
        assertTrue(info.getApkUrl().startsWith(server.baseUrl()));

        loginAs("13800000001", "123456");
        start(AiMathMainActivity.class);
        expectStarted(CustomUpgradeActivity.class);
    }

    @Test
    public void newestVersionOpensNothing() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // checkUpdate opens the activity only when the offered code is above the installed one:
        // offered 2 against installed 2 gives 2 <= 2, so nothing should open.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        start(LoginHomePageActivity.class);
        // With nothing to wait for, the loop gives the asynchronous check about one second (50
        // rounds of 20 ms) and idles the main looper each round so posted callbacks run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
        // Drains every started intent; none of them may be the upgrade activity.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(CustomUpgradeActivity.class.getName(), intent.getComponent().getClassName());
        }
    }
}
