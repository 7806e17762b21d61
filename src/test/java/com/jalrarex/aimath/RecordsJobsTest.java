/*
 * Checks the record screens: collections, the error book, the homework list, answer history, and
 * doing a homework with a picture answer. Before each test the server is restarted on the same
 * port, so submissions and collections from one test don't leak into the next. Tests either click
 * through from `AiMathMainActivity` or start a screen directly with an id extra through `open`.
 * Some call the Retrofit services directly to set up data or check server paging and filters. The
 * helpers lay lists out by hand in `rows` and find pager pages by the tag `FragmentPagerAdapter`
 * gives them.
 */
package com.jalrarex.aimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalrarex.aimath.app.views.popupwindow.LearnKnowledgeResultPopup;
import com.jalrarex.aimath.mvp.model.api.service.CommonService;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.ui.activity.AiMathMainActivity;
import com.jalrarex.aimath.mvp.ui.activity.AssignmentListActivity;
import com.jalrarex.aimath.mvp.ui.activity.AssignmentPracticeActivity;
import com.jalrarex.aimath.mvp.ui.activity.CollectDetailActivity;
import com.jalrarex.aimath.mvp.ui.activity.CollectListActivity;
import com.jalrarex.aimath.mvp.ui.activity.ErrorBookActivity;
import com.jalrarex.aimath.mvp.ui.activity.ExerciseAnswerHistoryActivity;
import com.jalrarex.aimath.mvp.ui.activity.ExerciseAnswerHistoryParseActivity;
import com.jalrarex.aimath.mvp.ui.activity.ExercisePracticeParseActivity;
import com.jalrarex.aimath.mvp.ui.activity.ImagePreviewActivity;
import com.jalrarex.aimath.server.StubServer;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J19 collections, J20 error book, J21 homework list, J22 answer history, J23 do homework and image preview. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest extends AppTestSupport {

    /** Each test starts from the seeded data (submissions and collections change it), on the same port. */
    @Before
    public void freshServerAndLogin() {
        // The port is kept so the app, already pointed at it, reaches the new server.
        int port = server.port();
        server.stop();
        server = StubServer.start(port);
        loginAs("13800000001", "123456");
    }

    @Test
    public void collectFromAnalysisAndBrowseCollections() {
        AiMathMainActivity main = start(AiMathMainActivity.class);
        click(main, R.id.menu_arrvie_img);
        ExerciseAnswerHistoryActivity history = next(ExerciseAnswerHistoryActivity.class);
        waitFor("history rows", () -> rows(history).size() > 0);
        // Opens the analysis of the most recent answer.
        click(rows(history).get(0), R.id.operate_img);
        ExerciseAnswerHistoryParseActivity parse = next(ExerciseAnswerHistoryParseActivity.class);
        waitFor("the analysis", () -> text(parse, R.id.subject_txt).length() > 0);
        click(parse, R.id.collect_text);
        waitForToast("收藏成功");
        // A successful collect marks the star as selected.
        assertTrue(parse.findViewById(R.id.collect_text).isSelected());

        click(main, R.id.menu_collect_ll);
        CollectListActivity list = next(CollectListActivity.class);
        // The list counts the one question collected above.
        waitFor("the count", () -> text(list, R.id.desc_txt).equals("共计收藏1道题"));
        click(rows(list).get(0), R.id.problem_resolution_img);
        CollectDetailActivity detail = next(CollectDetailActivity.class);
        waitFor("the detail", () -> detail.findViewById(R.id.collect_text).isSelected());
        click(detail, R.id.collect_text);
        waitForToast("已取消收藏");
        // Cancelling in the detail screen must make the list, still open underneath, reload to
        // zero and show its empty prompt.
        waitFor("the list to reload", () -> text(list, R.id.desc_txt).equals("共计收藏0道题"));
        assertEquals("暂无相关收藏信息~", text(list, R.id.prompt_desc_txt));
    }

    @Test
    public void collectionsByPhaseAndKeywordAndCancelInList() {
        // Collects two exercises through the service, one for each phase tab.
        collect(1);
        collect(14);
        CollectListActivity list = start(CollectListActivity.class);
        assertTrue(list.findViewById(R.id.tab_xiaoxue_txt).isSelected());
        waitFor("phase 1", () -> rows(list).size() == 1 && text(list, R.id.desc_txt).equals("共计收藏1道题"));
        click(list, R.id.tab_chuzhong_txt);
        // The other phase tab lists the second collection.
        waitFor("phase 2", () -> text(rows(list).get(0), R.id.title_txt).contains("负数"));
        click(list, R.id.search_btn);
        type(list, R.id.search_edit, "苹果");
        click(list, R.id.search_icon_img);
        // A keyword that matches nothing empties the list.
        waitFor("no match", () -> rows(list).isEmpty());
        // Pressing the search button again clears the filter.
        click(list, R.id.search_btn);
        waitFor("unfiltered", () -> rows(list).size() == 1);
        // Cancelling from the list row removes it and updates the count at once.
        click(rows(list).get(0), R.id.cancel_collect_img);
        waitFor("the row to go", () -> rows(list).isEmpty() && text(list, R.id.desc_txt).equals("共计收藏0道题"));
    }

    @Test
    public void errorBookListsRedoesAndAnalyses() {
        AiMathMainActivity main = start(AiMathMainActivity.class);
        click(main, R.id.menu_errorbook_ll);
        ErrorBookActivity book = next(ErrorBookActivity.class);
        waitFor("two exams", () -> rows(book).size() == 2);
        View row = rowTitled(book, "10以内加法 小测");
        // This exam was wrong twice, and the user's progress is 50%, the same value on the bar.
        assertEquals("x2", text(row, R.id.error_count_txt));
        assertEquals("50%", text(row, R.id.my_progress_txt));
        ProgressBar mine = row.findViewById(R.id.progress_bar2);
        assertEquals(50, mine.getProgress());
        // The fill takes the theme's accent, which must show on the light track.
        TypedValue fill = new TypedValue();
        // Reads the theme's `colorControlActivated`, which the progress fill is expected to use.
        book.getTheme().resolveAttribute(android.R.attr.colorControlActivated, fill, true);
        assertNotEquals(Color.WHITE, fill.data);
        click(row, R.id.enhance_practice_img);
        // Both the redo and the analysis open for the same `studentExamId`, 3.
        assertEquals(3, expectStarted(AssignmentPracticeActivity.class).getIntExtra("studentExamId", 0));
        click(row, R.id.problem_resolution_img);
        assertEquals(3, expectStarted(ExercisePracticeParseActivity.class).getIntExtra("studentExamId", 0));

        click(book, R.id.tab_chuzhong_txt);
        // The other phase has no error-book exams and shows the empty prompt.
        waitFor("no junior exams", () -> rows(book).isEmpty());
        assertEquals("暂无错题本信息~", text(book, R.id.prompt_desc_txt));
        click(book, R.id.tab_xiaoxue_txt);
        waitFor("primary exams", () -> rows(book).size() == 2);
        click(book, R.id.search_btn);
        type(book, R.id.search_edit, "小测");
        click(book, R.id.search_icon_img);
        // Only one of the two exams matches "小测".
        waitFor("the keyword", () -> rows(book).size() == 1);
    }

    @Test
    public void homeworkListByStatusOpensPracticeOrAnalysis() {
        AiMathMainActivity main = start(AiMathMainActivity.class);
        click(main, R.id.menu_assignment_ll);
        AssignmentListActivity list = next(AssignmentListActivity.class);
        // The 3 homeworks split by status into 2 open and 1 done, and 2 + 1 = 3.
        waitFor("three homeworks", () -> rows(list).size() == 3);
        click(list, R.id.tab_status2_txt);
        waitFor("open ones", () -> rows(list).size() == 2);
        View open = rowTitled(list, "认识图形 课后作业");
        assertEquals("布置老师：王老师", text(open, R.id.teacher_txt));
        // An open homework opens practice; the done one below opens its analysis.
        click(open, R.id.assignment_operate_img);
        assertEquals(2, expectStarted(AssignmentPracticeActivity.class).getIntExtra("studentExamId", 0));
        click(list, R.id.tab_status3_txt);
        waitFor("the done one", () -> rows(list).size() == 1);
        click(rowTitled(list, "10以内加法 小测"), R.id.assignment_operate_img);
        assertEquals(3, expectStarted(ExercisePracticeParseActivity.class).getIntExtra("studentExamId", 0));
        click(list, R.id.tab_status1_txt);
        waitFor("all homeworks", () -> rows(list).size() == 3);
        click(list, R.id.search_btn);
        type(list, R.id.search_edit, "加法");
        click(list, R.id.search_icon_img);
        // Two homeworks match the keyword "加法".
        waitFor("the keyword", () -> rows(list).size() == 2);
    }

    @Test
    public void answerHistoryPagesByTypeAndOpensAnalysis() {
        AiMathMainActivity main = start(AiMathMainActivity.class);
        click(main, R.id.menu_arrvie_img);
        ExerciseAnswerHistoryActivity history = next(ExerciseAnswerHistoryActivity.class);
        // The first page holds 10 records.
        waitFor("page 1", () -> rows(history).size() == 10);
        ((SmartRefreshLayout) history.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more adds the remaining 2, for 12 in all.
        waitFor("page 2", () -> rows(history).size() == 12);
        click(history, R.id.tab_tiankongti_txt);
        // The fill-in tab has 4 records; the keyword then narrows them to 2.
        waitFor("fill-in answers", () -> rows(history).size() == 4);
        click(history, R.id.search_btn);
        type(history, R.id.search_edit, "9 + 7");
        click(history, R.id.search_icon_img);
        waitFor("the keyword", () -> rows(history).size() == 2);
        View row = rows(history).get(0);
        assertEquals("正确", text(row, R.id.answer_result_txt));
        click(row, R.id.operate_img);
        ExerciseAnswerHistoryParseActivity parse = next(ExerciseAnswerHistoryParseActivity.class);
        waitFor("the analysis", () -> text(parse, R.id.subject_txt).contains("9 + 7"));
        // The analysis shows the correct answer, 16; `trim` drops surrounding spaces.
        assertEquals("16", text(parse, R.id.answer_right_txt).trim());
    }

    @Test
    public void doHomeworkWithPictureAndSubmit() {
        AssignmentListActivity list = start(AssignmentListActivity.class);
        waitFor("homework", () -> rows(list).size() == 3);
        click(rowTitled(list, "第一单元 加法练习"), R.id.assignment_operate_img);
        AssignmentPracticeActivity practice = next(AssignmentPracticeActivity.class);
        waitFor("the exercises", () -> text(practice, R.id.title_txt).equals("第一单元 加法练习"));

        // Confirming with nothing chosen is refused with a prompt.
        tap(practice, R.id.confirm_btn);
        waitForToast("请选择你的答案");
        choose(page(practice, 0), "C");
        click(practice, R.id.confirm_btn);
        // The fill-in question takes its answer from the keypad.
        click(page(practice, 1), R.id.subject_txt);
        keys(practice, "4", "确定");
        click(practice, R.id.confirm_btn);
        choose(page(practice, 2), "B");
        click(practice, R.id.confirm_btn);

        View free = page(practice, 3);
        // The camera is denied first: the first upload tap must meet the refusal, and the second
        // is granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(free, R.id.upload_answer_img);
        denyOnce(practice);
        click(free, R.id.upload_answer_img);
        grant(practice);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        RecyclerView pictures = free.findViewById(R.id.img_recycler_view);
        // The picture counts as uploaded once one thumbnail shows.
        waitFor("the uploaded picture", () -> pictures.getChildCount() == 1);
        click(pictures.getChildAt(0), R.id.faq_answer_img);
        ImagePreviewActivity preview = next(ImagePreviewActivity.class);
        // Pauses practice by hand while the preview is in front, as the system would, and resumes
        // it after the preview closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(practice);
        assertEquals("1/1", text(preview, R.id.tv_image_count));
        List<PhotoView> photos = views(preview.getWindow().getDecorView(), PhotoView.class);
        assertEquals(1, photos.size());
        // Tapping the photo closes the preview.
        photos.get(0).performClick();
        assertTrue(preview.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(practice);

        click(practice, R.id.confirm_btn);
        LearnKnowledgeResultPopup result = waitForView(practice, LearnKnowledgeResultPopup.class);
        assertEquals("100%", text(result, R.id.accuracy_txt));
        // After submission the server lists 2 homeworks with status "1".
        assertEquals(2, homework("1").size());
    }

    @Test
    public void collectBeforeAnExerciseIsShownDoesNothing() {
        // Stopping the server makes every load fail, so each analysis screen is left without an
        // exercise.
        int port = server.port();
        server.stop();
        try {
            for (Activity analysis : new Activity[]{open(CollectDetailActivity.class, "paramId", 1),
                    open(ExercisePracticeParseActivity.class, "studentExamId", 3), open(ExerciseAnswerHistoryParseActivity.class, "paramId", 1)}) {
                waitFor("the failed request", () -> find(analysis, LoadingPopupView.class).isEmpty());
                // Tapping collect with no exercise loaded must not close the screen.
                tap(analysis, R.id.collect_text);
                assertFalse(analysis.isFinishing());
            }
        } finally {
            // Restarts on the same port even if a check fails, so the field again holds a running
            // server for the next test.
            server = StubServer.start(port);
        }
    }

    @Test
    public void analysesAndHomeworkKeepTheirExerciseOnRecreation() {
        // Takes a real record id from the first history entry, so the history analysis has
        // something to load.
        int record = service(CommonService.class).studentExerciseHistory("", "", "1").blockingFirst().getData().list.get(0).student_exercise_id;
        for (FragmentActivity shown : new FragmentActivity[]{open(ExerciseAnswerHistoryParseActivity.class, "paramId", record),
                open(ExercisePracticeParseActivity.class, "studentExamId", 3), open(AssignmentPracticeActivity.class, "studentExamId", 1)}) {
            waitFor("the exercise", () -> text(page(shown, 0), R.id.subject_txt).length() > 0);
            // Each screen must reload its first exercise after being recreated.
            FragmentActivity again = recreate(shown);
            waitFor("the exercise again", () -> text(page(again, 0), R.id.subject_txt).length() > 0);
        }
    }

    @Test
    public void serverPagesAndFiltersRecords() {
        CommonService common = service(CommonService.class);
        // Page 2 of the history has 2 records, and filtering by "1" leaves 6. These match the 12
        // records and the tab counts checked above.
        assertEquals(2, common.studentExerciseHistory("", "", "2").blockingFirst().getData().list.size());
        assertEquals(6, common.studentExerciseHistory("1", "", "1").blockingFirst().getData().list.size());
        UserService user = service(UserService.class);
        assertEquals(2, user.getErrorBookList("1", "1", "", "1").blockingFirst().getData().list.size());
        // The second phase has no error-book exams for this user.
        assertEquals(0, user.getErrorBookList("2", "1", "", "1").blockingFirst().getData().list.size());
        assertEquals(2, homework("0").size());
        loginAs("13800000003", "123456");
        // Another user sees just one homework with an empty status filter.
        assertEquals(1, homework("").size());
    }

    // ---- helpers ----

    private static <A extends Activity> A open(Class<A> type, String extra, int id) {
        // Starts the screen directly, with the given id under the given extra name.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, id));
    }

    private static <S> S service(Class<S> type) {
        return ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().createRetrofitService(type);
    }

    private static List<?> homework(String status) {
        return service(UserService.class).getMyExerciseBookList("2", "", status, "1").blockingFirst().getData().list;
    }

    private static void collect(int exerciseId) {
        // Asserts the server accepted the collect, so a failed setup can't look like a list bug
        // later.
        assertTrue(service(UserService.class).collectExerciseBank(exerciseId, "add").blockingFirst().isSuccess());
    }

    /** The rows the screen's list shows. */
    private static List<View> rows(Activity activity) {
        // Only returns rows of a visible list with an adapter; otherwise it returns an empty list,
        // which tests read as "no rows".
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<View> rows = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return rows;
        // The height is capped at 100000 rather than fixed, so every row, for example all 12
        // history records, is laid out and counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static View rowTitled(Activity activity, String title) {
        for (View row : rows(activity)) {
            if (text(row, R.id.title_txt).equals(title)) return row;
        }
        // Fails the test at once when no row has that title.
        throw new AssertionError("no row " + title);
    }

    /** The page of the practice pager at this position. */
    private static View page(FragmentActivity activity, int position) {
        // Waits until the page's fragment and its view both exist, since the pager may still be
        // creating them.
        waitFor("page " + position, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
            return f != null && f.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /**
     * Clicks only the first option whose label starts with the given letter, and fails if none
     * does. The caller confirms the answer itself.
     */
    private static void choose(View page, String index) {
        ViewGroup options = page.findViewById(R.id.option_ll);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView label = options.getChildAt(i).findViewById(R.id.option_label);
            if (label != null && label.getText().toString().startsWith(index)) {
                click(options.getChildAt(i), R.id.option_txt);
                return;
            }
        }
        throw new AssertionError("no option " + index);
    }
}

