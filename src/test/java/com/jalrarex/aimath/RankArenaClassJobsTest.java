/*
 * Covers rankings, the arena challenge, class booking and a few display-only screens, all logged
 * in as the same user by `login`. Ranking pages are `RankFragment`s inside a `ViewPager` and are
 * found by the tag `FragmentPagerAdapter` gives them. `RecyclerView`s are measured and laid out by
 * hand in `rows`, so their children exist to inspect. The arena test finishes a contest through
 * `KnowledgePracticeActivity`, with `choose` and `fillIn` answering one question each. It then
 * checks that a second attempt is refused.
 */
package com.jalrarex.aimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrarex.aimath.app.events.RankEvent;
import com.jalrarex.aimath.app.utils.DateUtil;
import com.jalrarex.aimath.app.views.popupwindow.ArenaContestResultPopup;
import com.jalrarex.aimath.app.views.popupwindow.LeitaiPopup;
import com.jalrarex.aimath.mvp.model.entity.RankEntity;
import com.jalrarex.aimath.mvp.ui.activity.AboutTheClassActivity;
import com.jalrarex.aimath.mvp.ui.activity.AskOnlineActivity;
import com.jalrarex.aimath.mvp.ui.activity.AskOnlineLookBackActivity;
import com.jalrarex.aimath.mvp.ui.activity.ClassCenterActivity;
import com.jalrarex.aimath.mvp.ui.activity.KnowledgePracticeActivity;
import com.jalrarex.aimath.mvp.ui.activity.LeitaiCenterActivity;
import com.jalrarex.aimath.mvp.ui.activity.RankActivity;
import com.jalrarex.aimath.mvp.ui.activity.TeacherCenterActivity;
import com.jalrarex.aimath.mvp.ui.activity.TeacherListActivity;
import com.jalrarex.aimath.mvp.ui.fragment.ExerciseFragment;
import com.jalrarex.aimath.mvp.ui.fragment.RankFragment;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

/** J27 rankings, J31 arena, J32 booking a class, J33 the screens that only show their layouts. */
@RunWith(RobolectricTestRunner.class)
public class RankArenaClassJobsTest extends AppTestSupport {

    /**
     * Runs before every test, so each screen starts with a logged-in user.
     */
    @Before
    public void login() {
        loginAs("13800000001", "123456");
    }

    @Test
    public void rankingsByPeriodAndMeasure() {
        RankActivity rank = start(RankActivity.class);
        // Page 0 ranks by count; it loads the week's ranking first.
        RankFragment count = rankPage(rank, 0);
        waitFor("the week's ranking", () -> rows(count).size() > 0);
        assertEquals("张小明", text(rows(count).get(0), R.id.user_id_txt));
        // Switches the period to all time, which reorders the same page.
        click(rank, R.id.tab_total_txt);
        waitFor("the all-time ranking", () -> "李华".equals(text(rows(count).get(0), R.id.user_id_txt)));
        assertEquals("18", text(rows(count).get(0), R.id.practice_num_txt));
        // The all-time ranking has 4 rows.
        assertEquals(4, rows(count).size());

        // Selecting tab 2 moves the pager to the ratio page. `idle` lets that change and the
        // page's load request run.
        rank.<TabLayout>findViewById(R.id.tabLayout).getTabAt(2).select();
        idle();
        RankFragment ratio = rankPage(rank, 2);
        waitFor("the ratio ranking", () -> rows(ratio).size() == 4);
        String best = text(rows(ratio).get(0), R.id.practice_accuracy_txt);
        assertTrue(best, best.matches("\\d+%"));
        // The bar must match the shown percentage; for example, "75%" needs a progress of 75.
        assertEquals(Integer.parseInt(best.replace("%", "")),
                ((ProgressBar) rows(ratio).get(0).findViewById(R.id.progress_bar1)).getProgress());
    }

    @Test
    public void rankEventFillsOnlyItsOwnPage() {
        RankActivity rank = start(RankActivity.class);
        RankFragment count = rankPage(rank, 0);
        RankFragment right = rankPage(rank, 1);
        waitFor("the week's ranking", () -> rows(count).size() > 0);
        // An event whose type is "correct_num" with an empty list is aimed at page 1 only.
        RankEntity empty = new RankEntity();
        empty.type = "correct_num";
        empty.list = new ArrayList<>();
        EventBus.getDefault().post(new RankEvent(empty));
        idle();
        // Page 0 keeps its rows, so each page applies only events of its own type.
        assertTrue(rows(count).size() > 0);
        assertEquals(View.VISIBLE, right.getView().findViewById(R.id.prompt_desc_txt).getVisibility());
        assertEquals("暂无相关信息~", text(right.getView(), R.id.prompt_desc_txt));
    }

    @Test
    public void tabsFollowTheSwipedPagerAndPagesSurviveRecreation() {
        RankActivity rank = start(RankActivity.class);
        ViewPager pager = rank.findViewById(R.id.viewPager);
        TabLayout tabs = rank.findViewById(R.id.tabLayout);
        RankFragment right = rankPage(rank, 1);
        // Swiping the pager to page 1 loads that page, and it must finish loading before the tabs
        // are tested.
        pager.setCurrentItem(1);
        waitFor("the swiped page", () -> rows(right).size() > 0 && find(rank, LoadingPopupView.class).isEmpty());
        // Taps the tab's own view, the parent of its custom view, as a finger would. The pager
        // must follow back to page 0.
        tap(rank, (View) tabs.getTabAt(0).getCustomView().getParent());
        assertEquals(0, pager.getCurrentItem());

        // After recreation the pages are rebuilt, and page 0 must load its ranking again.
        RankActivity again = recreate(rank);
        RankFragment count = rankPage(again, 0);
        waitFor("the ranking again", () -> rows(count).size() > 0);
    }

    @Test
    public void arenaChallengeIsScoredAgainstTheChallenger() {
        LeitaiCenterActivity center = start(LeitaiCenterActivity.class);
        RecyclerView contests = center.findViewById(R.id.chapter_recycler_view);
        waitFor("the contests", () -> rows(contests).size() == 4);
        assertEquals("[进行中]", text(rows(contests).get(0), R.id.contest_status_txt));
        // In the screen's own list column the title has room: more than half the row.
        contests.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(contests.getChildAt(0).findViewById(R.id.contest_content_txt).getWidth() > contests.getWidth() / 2);
        // The first contest is the one in progress; its button opens the challenger's popup.
        rows(contests).get(0).findViewById(R.id.better_btn).performClick();
        LeitaiPopup popup = waitForView(center, LeitaiPopup.class);
        assertEquals("陈思远", text(popup, R.id.realname_txt));
        assertEquals("用时01分35秒", text(popup, R.id.use_time_txt));
        assertEquals("李华", text(rows(popup.findViewById(R.id.recycler_view)).get(0), R.id.user_name_txt));
        click(popup, R.id.challenge_txt);
        Intent intent = expectStarted(KnowledgePracticeActivity.class);
        // The challenge starts practice with a `targetType` of 1.
        assertEquals(1, intent.getIntExtra("targetType", 0));

        KnowledgePracticeActivity practice = start(KnowledgePracticeActivity.class, intent);
        waitFor("the contest's questions", () -> practice.findViewById(R.id.subject_txt) != null);
        // Answers the contest's four questions in order: two choices and two fill-ins.
        choose(practice, "C");
        fillIn(practice, "4");
        choose(practice, "B");
        fillIn(practice, "16");
        ArenaContestResultPopup result = waitForView(practice, ArenaContestResultPopup.class);
        waitForToast("挑战成功！");
        // With all answers right the ratio is 100%, and the better-answer section is hidden.
        assertEquals("100%", text(result, R.id.user_ratio_result_txt));
        assertEquals(View.GONE, result.findViewById(R.id.better_answer_result_ll).getVisibility());
        click(result, R.id.operate_img);
        assertTrue(practice.isFinishing());

        // One attempt per user: the contest now lists the user and refuses a second challenge.
        LeitaiCenterActivity again = start(LeitaiCenterActivity.class);
        RecyclerView list = again.findViewById(R.id.chapter_recycler_view);
        waitFor("the contests", () -> rows(list).size() == 4);
        rows(list).get(0).findViewById(R.id.better_btn).performClick();
        LeitaiPopup second = waitForView(again, LeitaiPopup.class);
        // The user's own finished attempt now heads the list of challengers.
        assertEquals("张小明", text(rows(second.findViewById(R.id.recycler_view)).get(0), R.id.user_name_txt));
        click(second, R.id.challenge_txt);
        waitForToast("您已参加过该擂台赛了~");
    }

    @Test
    public void bookAClass() {
        AboutTheClassActivity about = start(AboutTheClassActivity.class);
        // The booking date starts at today.
        assertEquals(DateUtil.getNowDate(DateUtil.DatePattern.ONLY_DAY), text(about, R.id.about_time_text));
        click(about, R.id.about_confirm_btn);
        // A missing course name is refused before the date matters.
        waitForToast("请输入您要预约的课程名称");
        type(about, R.id.class_name_edt, "一元一次方程");

        click(about, R.id.select_time_rl);
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker datePicker = first(picker.getWindow().getDecorView(), DatePicker.class);
        // `DatePicker` months count from 0, so month 4 is May and the label becomes "2031-05-20".
        datePicker.updateDate(2031, 4, 20);
        // Clicking the dialog's first `Button` must set the date and close the picker, as the
        // assertions below require.
        first(picker.getWindow().getDecorView(), Button.class).performClick();
        idle();
        assertEquals("2031-05-20", text(about, R.id.about_time_text));
        assertFalse(picker.isShowing());

        click(about, R.id.about_confirm_btn);
        waitForToast("预约成功");
        waitFor("the screen to close", about::isFinishing);
    }

    @Test
    public void remainingScreensShowTheirLayouts() {
        ClassCenterActivity classes = start(ClassCenterActivity.class);
        assertEquals("暂无课程信息~", text(classes, R.id.prompt_desc_txt));
        // The current and history tabs are exclusive: selecting one clears the other.
        click(classes, R.id.tab_history_txt);
        assertTrue(classes.findViewById(R.id.tab_history_txt).isSelected());
        assertFalse(classes.findViewById(R.id.tab_current_txt).isSelected());
        click(classes, R.id.tab_current_txt);
        assertTrue(classes.findViewById(R.id.tab_current_txt).isSelected());
        assertFalse(classes.findViewById(R.id.tab_history_txt).isSelected());

        // These screens are only checked for their title text.
        assertTrue(shows(start(TeacherCenterActivity.class), "名师中心"));
        assertTrue(shows(start(TeacherListActivity.class), "名师列表"));
        assertTrue(shows(start(AskOnlineActivity.class), "在线答疑"));
        assertTrue(shows(start(AskOnlineLookBackActivity.class), "答疑回看"));
    }

    private static RankFragment rankPage(FragmentActivity activity, int index) {
        // `FragmentPagerAdapter` tags each page "android:switcher:<pager id>:<position>". The wait
        // also requires the fragment's view, so callers can read its rows at once.
        String tag = "android:switcher:" + R.id.viewPager + ":" + index;
        waitFor("rank page " + index, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (RankFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<View> rows(RankFragment page) {
        return rows(page.getView().findViewById(R.id.rank_recycler_view));
    }

    /** The list's rows, laid out as the screen would. */
    private static List<View> rows(RecyclerView list) {
        // Lays the list out at a fixed 1080×1920 so it creates its row views; without a layout
        // pass `getChildCount` would report no rows. Rows past that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static ExerciseFragment page(KnowledgePracticeActivity practice) {
        ViewPager pager = practice.findViewById(R.id.viewPager);
        // For a page already added, `FragmentPagerAdapter.instantiateItem` returns the existing
        // fragment at the pager's current position.
        return (ExerciseFragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
    }

    /**
     * Clicks every option whose label starts with the given letter, then confirms the answer.
     */
    private static void choose(KnowledgePracticeActivity practice, String index) {
        ViewGroup options = page(practice).getView().findViewById(R.id.option_ll);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView label = options.getChildAt(i).findViewById(R.id.option_label);
            if (label != null && label.getText().toString().startsWith(index)) {
                options.getChildAt(i).findViewById(R.id.option_txt).performClick();
            }
        }
        click(practice, R.id.confirm_btn);
    }

    private static void fillIn(KnowledgePracticeActivity practice, String answer) {
        // Tapping the question opens the answer keypad.
        page(practice).getView().findViewById(R.id.subject_txt).performClick();
        idle();
        // `split("")` turns "16" into the keys "1" and "6", pressed one at a time.
        keys(practice, answer.split(""));
        keys(practice, "确定");
        click(practice, R.id.confirm_btn);
    }

    private static <V extends View> V first(View root, Class<V> type) {
        return views(root, type).get(0);
    }

    /**
     * Looks for a `TextView` whose whole text equals the given title.
     */
    private static boolean shows(Activity activity, String text) {
        return views(activity.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> t.getText().toString().equals(text));
    }
}
