/*
 * Robolectric tests that drive the main screen as a logged-in user and check the home header and
 * phase cards, the daily notice and rule popups, the VIP guide, the message centre with its paging
 * and unread badge, the notice, task and competition popups with their detail screen, and start-up
 * permissions. Each test logs in first, starts a screen through helpers inherited from
 * AppTestSupport, then waits for data to arrive before it asserts on views found by id. The
 * private helpers at the end run the main looper for 100 ms so RecyclerView rows are laid out
 * before they are read. openDetail also checks that no toast was shown while a detail loaded.
 */
package com.jalrarex.aimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.app.views.popupwindow.Common2Popup;
import com.jalrarex.aimath.app.views.popupwindow.HomeIndexPopup;
import com.jalrarex.aimath.app.views.popupwindow.OpenVipGuidePopup;
import com.jalrarex.aimath.app.views.upgrade.CustomUpgradeActivity;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.ui.activity.AiMathMainActivity;
import com.jalrarex.aimath.mvp.ui.activity.AssignmentPracticeActivity;
import com.jalrarex.aimath.mvp.ui.activity.Common2PopupDetailActivity;
import com.jalrarex.aimath.mvp.ui.activity.ExercisePracticeParseActivity;
import com.jalrarex.aimath.mvp.ui.activity.GradeChapterActivity;
import com.jalrarex.aimath.mvp.ui.activity.MessageCenterActivity;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.art.utils.ArtUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J11 home, J12 daily notice, J13 rules, J14 VIP guide, J28 messages, J29 notices and tasks, J30 competitions. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends AppTestSupport {

    @Test
    public void homeShowsTheUserAndOpensEachPhase() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        RecyclerView cards = main.findViewById(R.id.center_recycler_view);
        // The adapter count is awaited, not the child count, because rows(cards) below is what
        // lays the children out.
        waitFor("the phases", () -> cards.getAdapter().getItemCount() == 4);
        View header = main.findViewById(R.id.top_contain_ll);
        assertEquals("张小明", text(header, R.id.username_txt));
        assertEquals("7", text(header, R.id.zhuan_num_txt));
        assertEquals("3", text(header, R.id.star_num_txt));
        assertEquals("30", text(header, R.id.star_coin_txt));
        assertEquals("一级 学徒", text(header, R.id.level_desc_txt));
        // Only the first level indicator is expected selected for this user, in line with the
        // level text above.
        assertTrue(main.findViewById(R.id.level1).isSelected());
        assertFalse(main.findViewById(R.id.level2).isSelected());
        // The icon for a non-VIP user; vipUserGetsNoGuide expects home_open2vip for a VIP user.
        assertEquals(R.drawable.home_icon_vip_register, imageOf(main.findViewById(R.id.menu_vip_register_img)));

        List<View> phases = rows(cards);
        // Progress is two numbers joined by " / " and stars are "x " plus a count, so the second
        // phase shows no progress and no stars.
        assertEquals("1 / 5", text(phases.get(0), R.id.progress_txt));
        assertEquals("x 3", text(phases.get(0), R.id.star_num_txt));
        assertEquals("0 / 3", text(phases.get(1), R.id.progress_txt));
        assertEquals("x 0", text(phases.get(1), R.id.star_num_txt));

        // The second card opens grade 7 with phase 2, so the extras come from each card's data and
        // not from its row position.
        click(phases.get(0), R.id.operate_btn);
        Intent own = expectStarted(GradeChapterActivity.class);
        // 0 is the getIntExtra default, so a missing extra fails the assertion instead of passing
        // by chance.
        assertEquals(1, own.getIntExtra("grade_id", 0));
        assertEquals("一年级", own.getStringExtra("grade_name"));
        assertEquals(1, own.getIntExtra("phase_id", 0));

        click(phases.get(1), R.id.operate_btn);
        Intent other = expectStarted(GradeChapterActivity.class);
        assertEquals(7, other.getIntExtra("grade_id", 0));
        assertEquals("七年级", other.getStringExtra("grade_name"));
        assertEquals(2, other.getIntExtra("phase_id", 0));
    }

    @Test
    public void dailyNoticeShowsAndClosingRecordsTheDay() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        // The daily notice is awaited without any click, so it must open by itself when the screen
        // starts.
        HomeIndexPopup notice = waitForView(main, HomeIndexPopup.class);
        assertTrue(text(notice, R.id.desc_txt).contains("新学期开始啦"));
        click(notice, R.id.close_img);
        assertTrue(find(main, HomeIndexPopup.class).isEmpty());
        // The stored day must equal today formatted as yyyy-MM-dd in the CHINA locale, a
        // zero-padded year-month-day string.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()),
                SharedPreferencesUtils.getString(Config.getAppContext(), "DATA_HOME_INDEX_POPUP_DAY"));
    }

    @Test
    public void rulesShowTheirTitleAndText() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        // Each entry holds the menu id to click, the title of the popup it opens, and a phrase
        // that popup's text must contain.
        Object[][] rules = {{R.id.menu_zhuan_rl, "钻石说明", "可获得钻石"}, {R.id.menu_star_rl, "星星说明", "分别获得1、2、3颗星"},
                {R.id.menu_coin_rl, "积分说明", "积分用于提升等级"}};
        for (Object[] rule : rules) {
            click(main, (int) rule[0]);
            // Several HomeIndexPopups can be found at once, so the test waits for the one with the
            // matching title rather than any popup.
            waitFor((String) rule[1], () -> popupTitled(main, (String) rule[1]) != null);
            HomeIndexPopup popup = popupTitled(main, (String) rule[1]);
            assertTrue(text(popup, R.id.desc_txt).contains((String) rule[2]));
            // Each rule popup is closed before the next menu is clicked, so popupTitled never has
            // to pick between two open rule popups.
            click(popup, R.id.close_img);
        }
        // Only the daily notice records the day it was closed.
        assertEquals("", SharedPreferencesUtils.getString(Config.getAppContext(), "DATA_HOME_INDEX_POPUP_DAY"));
    }

    @Test
    public void vipGuideListsThePlansAndOrdersTheChosenOne() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        click(main, R.id.menu_vip_register_img);
        OpenVipGuidePopup guide = waitForView(main, OpenVipGuidePopup.class);
        assertEquals("开通会员后解锁全部知识点闯关与讲解视频。", text(guide, R.id.info_txt));
        List<View> plans = rows(guide.findViewById(R.id.recycler_view));
        assertEquals(3, plans.size());
        assertEquals("月度会员", text(plans.get(0), R.id.name_txt));
        // The first plan starts selected and its price is shown before any click.
        assertTrue(plans.get(0).findViewById(R.id.content_ll).isSelected());
        assertEquals("¥9.9 / 30天", text(guide, R.id.price_txt));

        // After the click the rows are read again, since the list may rebind; both the selection
        // and the price text must move to the second plan.
        plans.get(1).performClick();
        plans = rows(guide.findViewById(R.id.recycler_view));
        assertFalse(plans.get(0).findViewById(R.id.content_ll).isSelected());
        assertTrue(plans.get(1).findViewById(R.id.content_ll).isSelected());
        assertEquals("¥25.0 / 90天", text(guide, R.id.price_txt));

        // Ordering is expected to show the toast and close the guide.
        click(guide, R.id.open_vip_txt);
        waitForToast("订单已生成");
        assertTrue(find(main, OpenVipGuidePopup.class).isEmpty());
        // The order stays unpaid, so the server keeps the user non-VIP.
        assertFalse(ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .createRetrofitService(UserService.class).getMemberInfo().blockingFirst().getData().isVip());
    }

    @Test
    public void vipUserGetsNoGuide() {
        loginAs("13800000005", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        RecyclerView cards = main.findViewById(R.id.center_recycler_view);
        // Also waits for the loading popup to go, so the later check that clicking opens no
        // loading popup is not fooled by the one shown at start.
        waitFor("the phases", () -> cards.getAdapter().getItemCount() == 4 && find(main, LoadingPopupView.class).isEmpty());
        assertEquals(R.drawable.home_open2vip, imageOf(main.findViewById(R.id.menu_vip_register_img)));
        click(main, R.id.menu_vip_register_img);
        assertTrue(find(main, LoadingPopupView.class).isEmpty());
        assertTrue(find(main, OpenVipGuidePopup.class).isEmpty());
    }

    @Test
    public void messagesShowReadStatePageAndOpenTheirScreens() {
        loginAs("13800000001", "123456");
        // Built with a controller instead of start() so the test can pause and resume the main
        // screen around its visits to the message centre.
        ActivityController<AiMathMainActivity> controller = Robolectric.buildActivity(AiMathMainActivity.class).setup();
        AiMathMainActivity main = controller.get();
        // Setup also launches CustomUpgradeActivity; it is matched here so the started-activity
        // checks below begin with the message centre's launches.
        expectStarted(CustomUpgradeActivity.class);
        TextView badge = main.findViewById(R.id.unread_msg_num_txt);
        // The badge must read 4 before the message centre is opened.
        waitFor("4 unread", () -> badge.getVisibility() == View.VISIBLE && "4".equals(badge.getText().toString()));

        click(main, R.id.menu_feedback_img);
        // Pausing main here lets the resume calls below run its resume path again, which is when
        // the badge is expected to refresh.
        controller.pause();
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.recycler_view);
        // The first page holds 10 messages; 11 exist in all, so page 2 holds one.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("王老师布置了新作业《认识图形 课后作业》", text(row(list, 0), R.id.content_txt));
        assertEquals("未读", text(row(list, 0), R.id.status_txt));
        assertEquals("未读", text(row(list, 2), R.id.status_txt));
        assertEquals("已读", text(row(list, 3), R.id.status_txt));

        // Rows open different screens by kind: row 0 an assignment with exam 2, row 2 a parsed
        // exercise with exam 3, and row 3 nothing.
        click(row(list, 0), R.id.item_rl);
        assertEquals(2, expectStarted(AssignmentPracticeActivity.class).getIntExtra("studentExamId", 0));
        click(row(list, 2), R.id.item_rl);
        assertEquals(3, expectStarted(ExercisePracticeParseActivity.class).getIntExtra("studentExamId", 0));
        click(row(list, 3), R.id.item_rl);
        // Null means clicking row 3 queued no activity start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Listing marks the listed messages read: only the one on page 2 is left unread.
        controller.resume();
        // 4 unread minus the 3 unread listed on page 1 leaves 1.
        waitFor("1 unread", () -> "1".equals(badge.getText().toString()));
        controller.pause();

        ((SmartRefreshLayout) centre.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more only completes while the looper advances, so each poll idles 100 ms before
        // checking for the 11th item.
        waitFor("page 2", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 11;
        });
        // Position 10 is the 11th item and the only message on page 2; it still shows unread
        // because it was unread when fetched.
        View last = row(list, 10);
        assertEquals("系统通知：完善资料可获得钻石奖励", text(last, R.id.content_txt));
        assertEquals("未读", text(last, R.id.status_txt));
        controller.resume();
        // With page 2 listed no unread remain, and the badge is hidden rather than showing 0.
        waitFor("no unread", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void noticesAndTasksOpenTheirDetails() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        click(main, R.id.menu_message_img);
        Common2Popup notices = waitForView(main, Common2Popup.class);
        // Notices, tasks and competitions all reuse Common2Popup, and each is expected to list
        // exactly two rows here.
        List<View> rows = listed(notices, 2);
        assertEquals("关于寒假作业安排的通知", text(rows.get(0), R.id.title_txt));
        // Notice dates are a bracketed date alone, while task dates below also carry a time.
        assertTrue(text(rows.get(0), R.id.date_txt).matches("\\[\\d{4}-\\d{2}-\\d{2}]"));
        Common2PopupDetailActivity notice = openDetail(rows.get(0));
        assertEquals("关于寒假作业安排的通知", text(notice, R.id.detail_title_txt));
        assertTrue(text(notice, R.id.detail_content_txt).contains("寒假期间每周完成两次知识点闯关"));
        click(notice, R.id.operate1_img);
        // With data loaded the button finishes the detail screen;
        // detailWithoutItsItemShowsNoDataAndStays shows it does not when nothing loaded.
        assertTrue(notice.isFinishing());
        // The notices popup is closed so that waitForView below finds the tasks popup and not this
        // one.
        click(notices, R.id.close_img);

        click(main, R.id.menu_task_ll);
        Common2Popup tasks = waitForView(main, Common2Popup.class);
        rows = listed(tasks, 2);
        assertEquals("完成《10以内的加法》闯关", text(rows.get(0), R.id.title_txt));
        assertTrue(text(rows.get(0), R.id.date_txt).matches("\\[\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}]"));
        Common2PopupDetailActivity task = openDetail(rows.get(0));
        // Task details hide the title view, unlike notices and competitions, which show it.
        assertEquals(View.GONE, task.findViewById(R.id.detail_title_txt).getVisibility());
        assertTrue(text(task, R.id.detail_content_txt).contains("本周内完成知识点《10以内的加法》"));
        click(task, R.id.operate2_img);
        assertTrue(task.isFinishing());
    }

    @Test
    public void competitionsOpenTheirDetails() {
        loginAs("13800000001", "123456");
        AiMathMainActivity main = start(AiMathMainActivity.class);
        click(main, R.id.menu_competition_ll);
        List<View> rows = listed(waitForView(main, Common2Popup.class), 2);
        assertEquals("春季数学思维挑战赛开始报名", text(rows.get(0), R.id.title_txt));
        assertEquals("口算小达人比赛", text(rows.get(1), R.id.title_txt));
        Common2PopupDetailActivity detail = openDetail(rows.get(1));
        assertEquals("口算小达人比赛", text(detail, R.id.detail_title_txt));
        assertTrue(text(detail, R.id.detail_content_txt).contains("三分钟口算"));
        click(detail, R.id.operate2_img);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deniedStartPermissionsAreNotAskedForAgain() {
        loginAs("13800000001", "123456");
        // All three permissions are denied before the main screen starts, so its start-up request
        // sees them refused; denyOnce then drives the rest of the check.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        denyOnce(start(AiMathMainActivity.class));
    }

    @Test
    public void detailWithoutItsItemShowsNoDataAndStays() {
        loginAs("13800000001", "123456");
        // Started without extras, so there is no item to load and the "暂无数据" toast is expected.
        Common2PopupDetailActivity detail = start(Common2PopupDetailActivity.class);
        waitForToast("暂无数据");
        // Both buttons are tapped, and neither may finish the screen when no item was loaded.
        tap(detail, R.id.operate1_img);
        tap(detail, R.id.operate2_img);
        assertFalse(detail.isFinishing());
    }

    /** The rows a list shows once it is laid out. */
    private static List<View> rows(RecyclerView list) {
        // Running the main looper for 100 ms lets pending layout run so the children exist; only
        // attached children are returned, so rows scrolled off screen are left out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes a view holder exist for the position;
        // findViewHolderForAdapterPosition gives null for positions that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<View> listed(Common2Popup popup, int count) {
        RecyclerView list = popup.findViewById(R.id.content_recycler_view);
        // Waits on the adapter count before laying out, so rows() reads the list only after its
        // data has arrived.
        waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count);
        return rows(list);
    }

    /** Opens a row's detail screen and waits for its request, which must not fail. */
    private static Common2PopupDetailActivity openDetail(View row) {
        // The toast count is recorded before the click, so any toast shown while the detail loads
        // makes the equality below fail.
        int toasts = ShadowToast.shownToastCount();
        click(row, R.id.operate_img);
        Common2PopupDetailActivity detail = next(Common2PopupDetailActivity.class);
        // The loading popup going away is taken as the detail request having finished.
        waitFor("the detail", () -> find(detail, LoadingPopupView.class).isEmpty());
        assertEquals(toasts, ShadowToast.shownToastCount());
        return detail;
    }

    private static HomeIndexPopup popupTitled(Activity activity, String title) {
        for (HomeIndexPopup popup : find(activity, HomeIndexPopup.class)) {
            // Calling equals on title keeps a null view text from throwing; the first popup whose
            // title matches is returned, and null when none matches.
            if (title.equals(text(popup, R.id.title_txt))) return popup;
        }
        return null;
    }

    private static int imageOf(View view) {
        // Gives the resource id the shown drawable was created from, so icons can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }
}
