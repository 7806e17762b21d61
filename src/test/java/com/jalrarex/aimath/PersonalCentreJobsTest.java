/*
 * Drives the personal centre through the app's own screens and checks what the user sees, what
 * `Config` keeps for the logged-in user, and what the server sends back. Most tests log in, start
 * `AiMathMainActivity`, and open a `CommonPopup` tab with `open`. They then poll with `waitFor` or
 * `waitForToast` until the asynchronous replies land on the main looper. The private helpers at
 * the end cover the upgrade flows: starting the main screen once its notice is closed, finding an
 * activity start that only comes after timed delays, and reading a URL into bytes.
 */
package com.jalrarex.aimath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.CommonPopup;
import com.jalrarex.aimath.app.views.popupwindow.HomeIndexPopup;
import com.jalrarex.aimath.app.views.upgrade.CustomUpgradeActivity;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.ui.activity.AiMathMainActivity;
import com.jalrarex.aimath.mvp.ui.activity.LoginHomePageActivity;
import com.jalrarex.aimath.mvp.ui.activity.ModifyPasswordActivity;
import com.jalrarex.aimath.mvp.ui.activity.ModifyUserInfoActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import me.jessyan.art.utils.ArtUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J24 the personal centre's tabs, J25 avatar, J26 profile edit, J8 password, J9 logout, J10 manual upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreJobsTest extends AppTestSupport {

    @Test
    public void userInfoTabRefreshesProfileAndMainHeader() {
        // Log in before the main screen starts, so the header can show this account's real name.
        loginAs("13800000005", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        // The header must show the starting name first; only then does the later change prove the
        // screen refreshed.
        waitFor("the header", () -> "赵强".equals(text(main, R.id.username_txt)));
        // The profile changes elsewhere; the tab reads it from memberInfo.
        ArtUtils.obtainAppComponentFromContext(main).repositoryManager().createRetrofitService(UserService.class)
                .updateMemberInfo("赵小强", "强强", 1).blockingFirst();
        CommonPopup centre = open(main, R.id.menu_userinfo_rl);
        // The tab shows the real name in `realname_txt` and the nickname in `username_txt`.
        waitFor("the new name", () -> "赵小强".equals(text(centre, R.id.realname_txt)));
        assertEquals("强强", text(centre, R.id.username_txt));
        assertEquals("13800000005", text(centre, R.id.mobile_txt));
        assertEquals("赵小强", Config.getLoginUser().realname);
        // The main screen's header is expected to pick up the same change without being restarted.
        waitFor("the main header", () -> "赵小强".equals(text(main, R.id.username_txt)));
    }

    @Test
    public void walletStatisticsAndFeedbackTabs() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        CommonPopup centre = open(main, R.id.menu_package_ll);
        // The balance is read from the server when the wallet tab opens, so it is polled rather
        // than asserted at once.
        waitFor("the balance", () -> "30".equals(text(centre, R.id.package_val_txt)));

        click(centre, R.id.menu_statistical_chart_txt);
        waitFor("the statistics", () -> "1个".equals(text(centre, R.id.learn_knowledge_txt)));
        assertEquals("12题", text(centre, R.id.practice_nums_txt));
        assertEquals("6题", text(centre, R.id.right_nums_txt));
        // 6 / 11 is about 0.545, and the expected text is 54%, not 55%, so the shown rate drops
        // the fraction instead of rounding it.
        assertEquals("54%", text(centre, R.id.right_rate_txt)); // 6 of the 11 answers graded so far

        click(centre, R.id.menu_feedback_txt);
        // Submitting with an empty field must be refused with a prompt before any text is typed.
        click(centre, R.id.submit_img);
        waitForToast("请填写您宝贵的意见");
        type(main, R.id.feedback_edt, "希望多一些应用题");
        click(centre, R.id.submit_img);
        waitForToast("感谢你的反馈");
        // After a successful submit the field is emptied so the same feedback is not sent twice.
        waitFor("the field to clear", () -> text(centre, R.id.feedback_edt).isEmpty());
    }

    @Test
    public void settingsTabSetsSoundAndClearsCache() throws IOException {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        // Puts 2048 bytes into the cache directory, so the settings tab has a non-zero size to
        // report and something to delete.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "old.bin"))) {
            out.write(new byte[2048]);
        }
        CommonPopup centre = open(main, R.id.menu_sets_img);
        // The size label must not read zero while the file exists.
        assertNotEquals("清除缓存(0.0Byte)", text(centre, R.id.clear_cache_txt));
        // Sound starts switched on.
        assertTrue(centre.findViewById(R.id.open_sound_txt).isSelected());

        // The two sound choices act as a pair: selecting one clears the other, and the choice is
        // stored in `Config`.
        click(centre, R.id.close_sound_txt);
        assertTrue(Config.isCloseSound());
        assertTrue(centre.findViewById(R.id.close_sound_txt).isSelected());
        assertFalse(centre.findViewById(R.id.open_sound_txt).isSelected());
        click(centre, R.id.open_sound_txt);
        assertFalse(Config.isCloseSound());

        click(centre, R.id.clear_cache_rl);
        waitForToast("缓存清理完成~");
        assertFalse(new File(main.getCacheDir(), "old.bin").exists());
        // After clearing, both the file and the shown size reflect an empty cache.
        assertEquals("清除缓存(0.0Byte)", text(centre, R.id.clear_cache_txt));
    }

    @Test
    public void avatarFromGalleryIsUploadedAndSaved() throws IOException {
        loginAs("13800000003", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        CommonPopup centre = open(main, R.id.menu_userinfo_rl);
        click(centre, R.id.userhead_img);
        // Tapping the avatar opens a dialog of picture sources, and the test picks the gallery
        // entry by its label.
        Dialog sheet = ShadowDialog.getLatestDialog();
        button(sheet.getWindow().getDecorView(), "从相册选择").performClick();
        // The saved avatar becomes a server URL of the form `.../files/upload-<digits>.jpg` once
        // the upload finishes.
        waitFor("the new avatar", () -> Config.getLoginUser().avatar.matches(".*/files/upload-\\d+\\.jpg"));
        byte[] served = fetch(Config.getLoginUser().avatar);
        // The served bytes must start with the JPEG start-of-image marker, `0xFF 0xD8`, so the
        // server holds a real JPEG and not an empty file.
        assertEquals((byte) 0xFF, served[0]);
        assertEquals((byte) 0xD8, served[1]);
    }

    @Test
    public void deniedCameraForTheAvatarIsNotAskedForAgain() {
        loginAs("13800000003", "123456");
        // The camera permission is denied before the screen starts, so every avatar request below
        // meets a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AiMathMainActivity main = start(AiMathMainActivity.class);
        // First path to the avatar: the user-info menu entry.
        click(main, R.id.menu_userinfo_rl);
        denyOnce(main);
        // Second path: the settings tab's user-info link, then the avatar. `denyOnce` is expected
        // to pass again here.
        CommonPopup centre = open(main, R.id.menu_sets_img);
        click(centre, R.id.menu_user_info_txt);
        click(centre, R.id.userhead_img);
        denyOnce(main);
    }

    @Test
    public void editRealNameNicknameAndSex() {
        loginAs("13800000004", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        CommonPopup centre = open(main, R.id.menu_userinfo_rl);
        click(centre, R.id.nickname_ll);
        ModifyUserInfoActivity edit = next(ModifyUserInfoActivity.class);
        assertEquals("王芳", text(edit, R.id.username_txt));
        assertEquals("芳芳", text(edit, R.id.nickname_txt));
        // The sex choice is shown through the selected state of the male and female rows.
        assertTrue(edit.findViewById(R.id.female_ll).isSelected());

        // Real name is checked before nickname, so emptying it alone gives the first prompt.
        type(edit, R.id.username_txt, "");
        click(edit, R.id.confirm_btn);
        waitForToast("请填写真实姓名");
        type(edit, R.id.username_txt, "王小芳");
        type(edit, R.id.nickname_txt, "");
        click(edit, R.id.confirm_btn);
        waitForToast("请填写昵称");
        type(edit, R.id.nickname_txt, "小芳");
        click(edit, R.id.male_ll);
        click(edit, R.id.confirm_btn);
        waitForToast("资料已更新");
        // A successful save closes the edit screen; `Config` and the main header then hold the new
        // values.
        waitFor("the screen to close", edit::isFinishing);
        assertEquals("王小芳", Config.getLoginUser().realname);
        assertEquals("小芳", Config.getLoginUser().nickname);
        // Choosing the male row stores sex as 1.
        assertEquals(1, Config.getLoginUser().sex);
        waitFor("the main header", () -> "王小芳".equals(text(main, R.id.username_txt)));
    }

    @Test
    public void changePasswordThenLogsOut() {
        loginAs("13800000002", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        CommonPopup centre = open(main, R.id.menu_sets_img);
        click(centre, R.id.modify_password_img);
        ModifyPasswordActivity modify = next(ModifyPasswordActivity.class);
        // Validation order: empty password, empty confirmation, mismatch, then length, one toast
        // per click.
        click(modify, R.id.confirm_btn);
        waitForToast("请输入密码");
        type(modify, R.id.password_edt, "654321");
        click(modify, R.id.confirm_btn);
        waitForToast("请再次输入密码");
        type(modify, R.id.password_confirm_edt, "654320");
        click(modify, R.id.confirm_btn);
        waitForToast("两次输入的密码不一致，请重新输入");
        // "12345" has 5 characters, one short of the 6-character minimum.
        type(modify, R.id.password_edt, "12345");
        type(modify, R.id.password_confirm_edt, "12345");
        click(modify, R.id.confirm_btn);
        waitForToast("密码至少6位");
        // A rejected attempt keeps the screen open and leaves the logged-in user as it was.
        assertFalse(modify.isFinishing());
        assertEquals("13800000002", Config.getLoginUser().mobile);
        type(modify, R.id.password_edt, "654321");
        type(modify, R.id.password_confirm_edt, "654321");
        click(modify, R.id.confirm_btn);
        waitForToast("密码修改成功，请重新登录");
        waitFor("the screen to close", modify::isFinishing);
        // A successful change clears the login user and closes the main screen, so the user must
        // log in again.
        assertNull(Config.getLoginUser());
        assertTrue(main.isFinishing());
        expectStarted(LoginHomePageActivity.class);
        // Logging in with "654321" shows the server accepted the new password.
        loginAs("13800000002", "654321");

        // The popup left open on the closed main screen must not answer for its destroyed screen.
        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava could not deliver instead of letting them reach the thread's
        // default handling, so the assertion below can see them.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Destroys the finished screens, so anything still bound to the old main screen's
            // popup runs against a destroyed activity.
            destroyFinished();
            AiMathMainActivity again = start(AiMathMainActivity.class);
            CommonPopup profile = open(again, R.id.menu_userinfo_rl);
            waitFor("the name", () -> "学生0002".equals(text(profile, R.id.username_txt)));
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // Resetting to null restores RxJava's default handling for the tests that follow.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void logoutAndLogInAgain() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = startMain();
        CommonPopup centre = open(main, R.id.menu_sets_img);
        click(centre, R.id.logout_img);
        assertTrue(main.isFinishing());
        // After logout the token may be null or empty; both count as logged out.
        assertTrue(Config.getUserToken() == null || Config.getUserToken().isEmpty());
        assertNull(Config.getLoginUser());
        // Logging out must also close the settings popup that started it.
        assertTrue(find(main, CommonPopup.class).isEmpty());

        LoginHomePageActivity login = next(LoginHomePageActivity.class);
        type(login, R.id.username_edt, "13800000001");
        type(login, R.id.password_edt, "123456");
        click(login, R.id.login_btn);
        expectStarted(AiMathMainActivity.class);
        // The fresh login loads this account's profile into `Config`.
        assertEquals("张小明", Config.getLoginUser().realname);
    }

    @Test
    public void manualUpgradeCheckDownloadsTheNewVersion() throws IOException {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        // Starting the main screen makes an automatic upgrade check, which also opens the upgrade
        // screen.
        expectStarted(CustomUpgradeActivity.class); // the automatic check (StartJobsTest)
        CommonPopup centre = open(main, R.id.menu_sets_img);
        click(centre, R.id.upgrade_rl);
        // The offer arrives after delays on the main looper, so a plain `expectStarted` would miss
        // it.
        Intent offer = expectStartedAfterDelays(CustomUpgradeActivity.class);
        // The settings popup closes once the upgrade offer is shown.
        assertTrue(find(main, CommonPopup.class).isEmpty());
        // The offer's intent carries the `DownloadInfo` that the upgrade screen reads, including
        // the APK URL compared below.
        DownloadInfo info = (DownloadInfo) offer.getSerializableExtra(AppUpdateUtils.KEY_DOWNLOAD_INFO);
        CustomUpgradeActivity prompt = start(CustomUpgradeActivity.class, offer);
        button(prompt.getWindow().getDecorView(), "更新").performClick();
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "update_2.apk");
        // Completion is seen as a `TextView` reading "下载完成" anywhere in the prompt.
        waitFor("the download", () -> find(prompt, TextView.class).stream().anyMatch(t -> "下载完成".equals(t.getText().toString())));
        // The saved file must match the server's bytes exactly.
        assertArrayEquals(fetch(info.getApkUrl()), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void manualUpgradeCheckOnNewestVersion() {
        AiMathMainActivity main = checkForUpgradeOnNewestVersion();
        CommonPopup centre = find(main, CommonPopup.class).get(0);
        waitFor("the message", () -> {
            // Advances the paused main looper 100 ms on every poll, so delayed toasts get posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast());
        });
        // On the newest version the settings popup stays open.
        assertTrue(find(main, CommonPopup.class).contains(centre));
        // The check icon's animation is cleared once the answer comes back.
        assertNull(centre.findViewById(R.id.version_checkup_img).getAnimation());
    }

    @Test
    public void upgradeCheckClosedBeforeItsAnswerShows() {
        AiMathMainActivity main = checkForUpgradeOnNewestVersion();
        // The loading popup going away marks the moment the answer has arrived.
        waitFor("the answer", () -> find(main, LoadingPopupView.class).isEmpty());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key closes the settings popup before the answer's follow-up can show.
        assertTrue(find(main, CommonPopup.class).isEmpty());
        // Running 2 s of looper time lets any delayed follow-up fire; it must not finish the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(main.isFinishing());
    }

    @Test
    public void downloadFromAStalledServerFailsAfterHalfAMinute() throws IOException {
        loginAs("13800000001", "123456");
        // Port 0 takes any free port. A backlog of 1 on loopback lets the download connect, but
        // the socket never answers, so the download stalls.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Builds the offer by hand, so no update check against the real server is needed.
            DownloadInfo info = new DownloadInfo().setApkUrl("http://127.0.0.1:" + silent.getLocalPort() + "/update.apk")
                    .setProdVersionCode(2).setProdVersionName("1.1.0").setUpdateLog("");
            CustomUpgradeActivity prompt = start(CustomUpgradeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CustomUpgradeActivity.class).putExtra(AppUpdateUtils.KEY_DOWNLOAD_INFO, info));
            button(prompt.getWindow().getDecorView(), "更新").performClick();
            // The 45 s limit leaves room over the half-minute in which the download is expected to
            // give up.
            waitFor("the download to fail", 45_000,
                    () -> find(prompt, TextView.class).stream().anyMatch(t -> t.getText().toString().startsWith("下载失败")));
        }
    }

    /** With the newest version installed, the user checks for an upgrade in the settings. */
    private static AiMathMainActivity checkForUpgradeOnNewestVersion() {
        // Sets the installed app's version code to 2 in Robolectric's package manager, so the
        // check treats the app as up to date.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        loginAs("13800000001", "123456");
        AiMathMainActivity main = startMain();
        click(open(main, R.id.menu_sets_img), R.id.upgrade_rl);
        return main;
    }

    /** Opens the main screen once its replies are in, with the daily notice that comes over it closed. */
    private static AiMathMainActivity startMain() {
        AiMathMainActivity main = start(AiMathMainActivity.class);
        // The home notice covers the screen after start and is closed first, so later clicks reach
        // the screen below it.
        click(waitForView(main, HomeIndexPopup.class), R.id.close_img);
        // Waiting for the loading popups to clear keeps the start-up replies from racing the
        // test's own actions.
        waitFor("the screen's replies", () -> find(main, LoadingPopupView.class).isEmpty());
        return main;
    }

    private static CommonPopup open(Activity main, int menuId) {
        click(main, menuId);
        // Menu clicks open the tab asynchronously, so the popup is awaited before it is returned.
        return waitForView(main, CommonPopup.class);
    }

    /** As expectStarted, letting the main looper's clock run on (the popup waits 1500 ms). */
    private static Intent expectStartedAfterDelays(Class<? extends Activity> type) {
        // A one-element array lets the lambda hand the matching intent back, since a lambda cannot
        // assign a local.
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to open", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Drains every recorded start on each poll. Starts of other activities are thrown
            // away, so only the requested type ends the wait.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static byte[] fetch(String url) throws IOException {
        // Reads the whole response in 8 KB chunks until `read` returns -1, and closes the stream
        // even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
