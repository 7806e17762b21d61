/*
 * Exercises the learning screens against the StubServer. GradeChapterActivity lists a grade's
 * chapters and knowledge points, KnowledgeVideoActivity plays a point's video,
 * KnowledgePracticeActivity pages through the exercises and submits them, and
 * ExercisePracticeParseActivity steps through the analysis. Screens are started directly with the
 * extras that gradeChapter, videoOf and practiceIntent build. submit and service call the app's
 * own UserService to check the server's scoring without the UI. Each test logs in first with
 * loginAs, and video time is advanced by running the main looper's clock.
 */
package com.jalrarex.aimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.DraftPopup;
import com.jalrarex.aimath.app.views.popupwindow.LearnKnowledgeResultPopup;
import com.jalrarex.aimath.app.views.popupwindow.OpenVipGuidePopup;
import com.jalrarex.aimath.app.views.popupwindow.PracticeParseConfirmPopup;
import com.jalrarex.aimath.app.views.popupwindow.SetExerciseTypePopup;
import com.jalrarex.aimath.app.views.popupwindow.StartLearnKnowledgePopup;
import com.jalrarex.aimath.mvp.model.api.service.UserService;
import com.jalrarex.aimath.mvp.model.entity.BaseResponse;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeCheckPointEntity;
import com.jalrarex.aimath.mvp.ui.activity.ExercisePracticeParseActivity;
import com.jalrarex.aimath.mvp.ui.activity.GradeChapterActivity;
import com.jalrarex.aimath.mvp.ui.activity.KnowledgePracticeActivity;
import com.jalrarex.aimath.mvp.ui.activity.KnowledgeVideoActivity;

import java.time.Duration;

import me.jessyan.art.utils.ArtUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J15 chapters, J16 knowledge point and video, J17 practice and submit, J18 result and analysis. */
@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest extends AppTestSupport {

    @Test
    public void chaptersAndKnowledgePointsOfGradeAndGradeSwitch() {
        // The first chapter of grade 1 has three points: the second point shows its name, the
        // first point has no lock, and the third point is locked.
        loginAs("13800000001", "123456");
        GradeChapterActivity screen = gradeChapter();
        RecyclerView points = screen.findViewById(R.id.knowledge_recycler_view);
        assertEquals(3, points.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, node(points, 1, "opened_knowledge_%d_txt").getVisibility());
        assertEquals(View.GONE, node(points, 0, "un_open_knowledge_lock_img").getVisibility());
        assertEquals(View.VISIBLE, node(points, 2, "un_open_knowledge_lock_img").getVisibility());

        RecyclerView chapters = screen.findViewById(R.id.chapter_recycler_view);
        // Choosing the second chapter saves its id on the logged-in user and reloads the points
        // for that chapter.
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("chapter 102 saved", () -> Config.getLoginUser().select_chapter_id == 102);
        assertEquals("认识平面图形", ((TextView) node(points, 0, "opened_knowledge_%d_txt")).getText().toString());

        // The grade popup lists six grades. Picking the second one, which has no chapters, shows
        // the empty prompt and that grade's name.
        click(screen, R.id.grade_name_txt);
        waitFor("the grade list", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView gradeList = grades.getContentView().findViewById(R.id.recyclerView);
        assertEquals(6, gradeList.getAdapter().getItemCount());
        gradeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the empty grade", () -> screen.findViewById(R.id.prompt_desc_txt).getVisibility() == View.VISIBLE);
        assertEquals("您选择的年级暂无章节信息~", text(screen, R.id.prompt_desc_txt));
        assertEquals("二年级", text(screen, R.id.grade_name_txt));
    }

    @Test
    public void triedPointWithoutStarsShowsNoneInARowThatShowedStars() {
        // This user's failed try at point 13003 leaves a point that has been tried but has no
        // stars.
        loginAs("13800000005", "123456");
        assertEquals("闯关失败", submit(13003, "25,26", "D,0", "5,6").result);
        GradeChapterActivity screen = gradeChapter(3, 13, "高一");
        RecyclerView points = screen.findViewById(R.id.knowledge_recycler_view);
        waitFor("the passed point's stars", () -> ((ImageView) node(points, 0, "knowledge_item_%d_star")).getDrawable() != null);
        // Switching chapters reuses row 0, which showed stars, for the tried point. Its star image
        // must stay visible but lose its drawable.
        screen.<RecyclerView>findViewById(R.id.chapter_recycler_view).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the chapter's points", () -> "函数的概念".equals(((TextView) node(points, 0, "opened_knowledge_%d_txt")).getText().toString()));
        ImageView noStars = (ImageView) node(points, 0, "knowledge_item_%d_star");
        assertEquals(View.VISIBLE, noStars.getVisibility());
        assertNull(noStars.getDrawable());
    }

    @Test
    public void openKnowledgePointAndWatchItsVideo() {
        loginAs("13800000001", "123456");
        GradeChapterActivity screen = gradeChapter();
        RecyclerView points = screen.findViewById(R.id.knowledge_recycler_view);
        // The third point is locked for this user, so tapping it offers the VIP guide instead of
        // the lesson.
        node(points, 2, "knowledge_item_%d").performClick();
        waitForView(screen, OpenVipGuidePopup.class);

        // The second point opens the start popup with its title and the award text "+2", and that
        // popup leads to the video screen.
        node(points, 1, "knowledge_item_%d").performClick();
        StartLearnKnowledgePopup intro = waitForView(screen, StartLearnKnowledgePopup.class);
        assertEquals("进位加法", text(intro, R.id.knowledge_title_txt));
        assertEquals("+2", text(intro, R.id.zuan_number_txt));
        click(intro, R.id.start_practice_img);
        KnowledgeVideoActivity video = next(KnowledgeVideoActivity.class);
        assertEquals("进位加法", text(video, R.id.knowledge_title_txt));

        click(video, R.id.start_play_img);
        assertEquals(View.VISIBLE, video.findViewById(R.id.media_rl).getVisibility());
        play(5);
        assertEquals("00:05", text(video, R.id.media_start_time_txt));
        assertEquals("01:00", text(video, R.id.media_end_time_txt));
        // Pausing with media_play_btn stops the clock, so five more seconds of idling leave the
        // time at 00:05.
        click(video, R.id.media_play_btn);
        play(5);
        assertEquals("00:05", text(video, R.id.media_start_time_txt));
        click(video, R.id.media_play_btn);
        click(video, R.id.rate_layout);
        click(video, R.id.option2_0_txt);
        assertEquals("2.0X", text(video, R.id.rate_txt));
        // At the 2.0X rate and full screen, two seconds of clock move playback four seconds, from
        // 00:05 to 00:09. Thirty more seconds at double speed pass the 01:00 end, so the replay
        // layer shows.
        click(video, R.id.media_full_btn);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) video.findViewById(R.id.media_rl).getLayoutParams()).leftMargin);
        play(2);
        assertEquals("00:09", text(video, R.id.media_start_time_txt));
        play(30);
        assertEquals(View.VISIBLE, video.findViewById(R.id.layout_replay).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.start_play_img).getVisibility());
    }

    @Test
    public void videoWithoutPathIsRefused() {
        loginAs("13800000001", "123456");
        // The point entity carries a title but no video path, so play is refused with a toast and
        // the player area stays hidden.
        KnowledgeCheckPointEntity point = new KnowledgeCheckPointEntity();
        point.chapter_name = "进位加法";
        KnowledgeVideoActivity video = start(KnowledgeVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeVideoActivity.class).putExtra("KnowledgeCheckPointEntity", point));
        click(video, R.id.start_play_img);
        waitForToast("视频资源地址不存在~");
        assertEquals(View.GONE, video.findViewById(R.id.media_rl).getVisibility());
    }

    @Test
    public void practiseEveryTypeAndSubmit() {
        loginAs("13800000001", "123456");
        // With all exercise types chosen, point 1002 gives four exercises in order: a choice, a
        // fill-in answered with the maths keyboard, another choice, and one answered by uploading
        // a picture.
        KnowledgeVideoActivity video = videoOf(1002);
        click(video, R.id.menu_sets_img);
        SetExerciseTypePopup types = waitForView(video, SetExerciseTypePopup.class);
        click(types, R.id.all_option_txt);
        click(types, R.id.confirm_btn);
        click(video, R.id.start_practice_img);
        Intent request = expectStarted(KnowledgePracticeActivity.class);
        assertEquals(1002, request.getIntExtra("targetId", 0));
        KnowledgePracticeActivity practice = start(KnowledgePracticeActivity.class, request);
        waitFor("the exercises", () -> page(practice) != null);

        // confirm_btn does not move on without an answer; confirm() presses it and then waits for
        // the pager to show the next page.
        click(practice, R.id.confirm_btn);
        waitForToast("请选择你的答案");
        option(practice, "13");
        confirm(practice);

        click(page(practice), R.id.subject_txt);
        keys(practice, "1", "6", "确定");
        confirm(practice);

        option(practice, "6 + 5");
        confirm(practice);

        click(practice, R.id.confirm_btn);
        waitForToast("请上传你的解答过程和结果");
        click(page(practice), R.id.upload_answer_img);
        // The upload button asks for a source in a dialog. Choosing the album puts one picture in
        // img_recycler_view, and only then is confirming accepted.
        clickDialogButton("从相册选择");
        waitFor("the uploaded picture", () -> ((RecyclerView) page(practice).findViewById(R.id.img_recycler_view)).getAdapter().getItemCount() == 1);
        click(practice, R.id.confirm_btn);

        LearnKnowledgeResultPopup result = waitForView(practice, LearnKnowledgeResultPopup.class);
        // 66% matches two right answers out of three scored exercises, rounded down. The upload is
        // left out of the count, as the free-answer scoring test shows.
        assertEquals("66%", text(result, R.id.accuracy_txt));
        assertEquals("1", text(result, R.id.star_number_txt));
        assertEquals("2", text(result, R.id.zuan_number_txt));
        assertEquals("10", text(result, R.id.coin_number_txt));
        assertEquals(View.GONE, result.findViewById(R.id.failure_btn).getVisibility());
        // practice_btn closes both the practice screen and the video screen beneath it.
        click(result, R.id.practice_btn);
        assertTrue(practice.isFinishing());
        assertTrue(video.isFinishing());
    }

    @Test
    public void fillInPageTakesTheStorageGrantAndKeepsItsExerciseOnRecreation() {
        loginAs("13800000001", "123456");
        // With storage denied, the practice screen asks for it on opening, and the grant is
        // answered with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        KnowledgePracticeActivity practice = start(KnowledgePracticeActivity.class, practiceIntent(1004, 3));
        waitFor("the exercise", () -> page(practice) != null);
        grant(practice);
        waitForToast("权限获取成功");
        // Recreating the activity rebuilds its fragments through their no-arg constructors. The
        // current page must still show the same exercise.
        KnowledgePracticeActivity again = recreate(practice);
        waitFor("the exercise again", () -> text(page(again), R.id.subject_txt).contains("正方形有"));
    }

    @Test
    public void deniedCameraIsNotAskedForAgain() {
        loginAs("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        KnowledgePracticeActivity practice = start(KnowledgePracticeActivity.class, practiceIntent(1002, 4));
        waitFor("the exercise", () -> page(practice) != null);
        // The upload button asks for the camera. Denying it once brings the denial toast, and the
        // screen does not ask a second time.
        click(page(practice), R.id.upload_answer_img);
        denyOnce(practice);

        GradeChapterActivity screen = gradeChapter();
        // The user-info menu on another screen asks for permission too, and it must also take a
        // single denial without asking again.
        click(screen, R.id.menu_userinfo_rl);
        denyOnce(screen);
    }

    @Test
    public void draftPadDrawsUndoesRedoesAndClears() {
        loginAs("13800000001", "123456");
        KnowledgePracticeActivity practice = start(KnowledgePracticeActivity.class, practiceIntent(1004, 1));
        waitFor("the exercises", () -> page(practice) != null);
        click(practice, R.id.draft_btn);
        DraftPopup draft = waitForView(practice, DraftPopup.class);
        View palette = draft.findViewById(R.id.palette);
        View undo = draft.findViewById(R.id.undo);
        View redo = draft.findViewById(R.id.redo);
        // One stroke enables undo. Undoing moves the stroke to redo, redoing moves it back, and
        // clear empties both histories.
        stroke(palette);
        assertTrue(undo.isEnabled());
        click(draft, R.id.undo);
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        click(draft, R.id.redo);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        stroke(palette);
        click(draft, R.id.clear);
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());
    }

    @Test
    public void resultOpensAnalysisThatStepsThroughAndRepeats() {
        loginAs("13800000001", "123456");
        // Point 1004 with type 0 gives two exercises. After submitting, check_parser_btn closes
        // the practice screen and opens the analysis at 1 of 2.
        KnowledgePracticeActivity practice = start(KnowledgePracticeActivity.class, practiceIntent(1004, 0));
        waitFor("the exercises", () -> page(practice) != null);
        option(practice, "3");
        confirm(practice);
        click(page(practice), R.id.subject_txt);
        keys(practice, "4", "确定");
        click(practice, R.id.confirm_btn);
        LearnKnowledgeResultPopup result = waitForView(practice, LearnKnowledgeResultPopup.class);
        click(result, R.id.check_parser_btn);
        assertTrue(practice.isFinishing());

        ExercisePracticeParseActivity parse = next(ExercisePracticeParseActivity.class);
        waitFor("the analysis", () -> text(parse, R.id.title_txt).equals("题目解析(1/2)"));
        // tap() goes through the window, so a popup covering the arrow would take the tap. On the
        // first item it says there is nothing before.
        tap(parse, R.id.last_tip_img);
        waitForToast("已经是第一题咯");
        click(parse, R.id.next_tip_img);
        assertEquals("题目解析(2/2)", text(parse, R.id.title_txt));
        // Past the last item a confirm popup appears. "See again" returns to the first item, and
        // "finish" closes the analysis screen.
        click(parse, R.id.next_tip_img);
        click(waitForView(parse, PracticeParseConfirmPopup.class), R.id.see_again_txt);
        assertEquals("题目解析(1/2)", text(parse, R.id.title_txt));
        click(parse, R.id.next_tip_img);
        click(parse, R.id.next_tip_img);
        click(waitForView(parse, PracticeParseConfirmPopup.class), R.id.finish_txt);
        assertTrue(parse.isFinishing());
    }

    @Test
    public void scoringRightAndFillInAnswersAwardsOnlyTheFirstPass() {
        loginAs("13800000002", "123456");
        // The answers are comma-separated with one entry per id, and "B, 4" with a space still
        // scores 100%, three stars and the awards.
        ExerciseAnswerEntity first = submit(1004, "11,12", "B, 4", "5,6");
        assertEquals("100%", first.correct_ratio);
        assertEquals("闯关成功", first.result);
        assertEquals(3, first.star_num);
        assertEquals(3, first.award_star_num);
        assertEquals(2, first.award_diamond_num);
        assertEquals(10, first.award_integral);
        // A second pass at the same point succeeds again but awards no stars, diamonds or
        // integral.
        ExerciseAnswerEntity again = submit(1004, "11,12", "B,4", "5,6");
        assertEquals("闯关成功", again.result);
        assertEquals(0, again.award_star_num + again.award_diamond_num + again.award_integral);
    }

    @Test
    public void scoringWrongAndFreeAnswers() {
        loginAs("13800000002", "123456");
        // Three wrong answers, "none" among them, score 0% and award nothing.
        ExerciseAnswerEntity wrong = submit(1002, "5,6,8", "A,15,none", "3,4,2");
        assertEquals("0%", wrong.correct_ratio);
        assertEquals("闯关失败", wrong.result);
        assertEquals(0, wrong.award_star_num + wrong.award_diamond_num + wrong.award_integral);
        // An upload path alone waits for marking. Mixed with one right answer, the upload is left
        // out and the ratio is 100%.
        assertEquals("等待批阅", submit(1002, "8", "/files/answer-sample.png", "9").result);
        ExerciseAnswerEntity waitingLeftOut = submit(1002, "5,8", "B,/files/answer-sample.png", "3,9");
        assertEquals("100%", waitingLeftOut.correct_ratio);
        assertEquals("闯关成功", waitingLeftOut.result);
    }

    @Test
    public void seekBarAndGesturesMoveThePlayback() {
        loginAs("13800000001", "123456");
        KnowledgeVideoActivity video = videoOf(1002);
        click(video, R.id.start_play_img);
        play(1);
        View area = video.findViewById(R.id.media_rl);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        // left and right are a quarter and three quarters of the player's width, and y is two
        // thirds down, so each gesture starts in a known half of the player.
        int left = at[0] + area.getWidth() / 4, right = at[0] + area.getWidth() * 3 / 4, y = at[1] + area.getHeight() * 2 / 3;
        // A tap shows the controls (hidden once the video is prepared); the gestures measure against their width.
        swipe(video, left, y, left, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, video.findViewById(R.id.media_controller_layout).getVisibility());

        SeekBar bar = video.findViewById(R.id.media_seek_bar);
        // half is the middle of the bar's track inside its padding. A tap there jumps to the
        // middle of the video, and one second later the time reads 00:31.
        float half = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, half, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, half, bar.getHeight() / 2f, 0));
        play(1);
        assertEquals("00:31", text(video, R.id.media_start_time_txt));
        // 51 is 31 of 60 seconds in hundredths, rounded down. Likewise 76 below is 46 of 60, since
        // the assertion follows one second of playing.
        assertEquals(51, bar.getProgress());

        // A horizontal swipe of a quarter width plus one pixel seeks forward. The tip shows the
        // target time against the length, and playback goes on from there.
        swipe(video, left, y, left + area.getWidth() / 4 + 1, y);
        ViewGroup seekTip = video.findViewById(R.id.video_progress_layout);
        assertEquals(View.VISIBLE, seekTip.getVisibility());
        assertEquals("00:45 / 01:00", ((TextView) seekTip.getChildAt(0)).getText().toString());
        assertEquals(76, bar.getProgress());
        play(1);
        assertEquals("00:46", text(video, R.id.media_start_time_txt));

        View levelTip = video.findViewById(R.id.gesture_progress);
        // A vertical swipe of the tip's height in the left half sets full brightness. The level
        // tip hides again after one second.
        swipe(video, left, y, left, y - levelTip.getHeight());
        assertEquals(View.VISIBLE, levelTip.getVisibility());
        assertEquals(1f, video.getWindow().getAttributes().screenBrightness, 0f);
        play(1);
        assertEquals(View.INVISIBLE, levelTip.getVisibility());
        AudioManager audio = (AudioManager) video.getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The same swipe in the right half raises the music volume from below its maximum to the
        // maximum.
        swipe(video, right, y, right, y - levelTip.getHeight());
        assertEquals(View.VISIBLE, levelTip.getVisibility());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private static UserService service() {
        return ArtUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().createRetrofitService(UserService.class);
    }

    /**
     * Posts answers straight to the server through the app's UserService. ids, answers and times
     * are parallel comma-separated lists, and the call fails the test unless the reply is a
     * success.
     */
    private static ExerciseAnswerEntity submit(int pointId, String ids, String answers, String times) {
        BaseResponse<ExerciseAnswerEntity> response = service().submitExerciseKnowledge(pointId, ids, answers, times).blockingFirst();
        assertTrue(response.getMsg(), response.isSuccess());
        return response.getData();
    }

    private static GradeChapterActivity gradeChapter() {
        return gradeChapter(1, 1, "一年级");
    }

    /**
     * Starts the chapter screen with the phase, grade and grade name as extras.
     */
    private static GradeChapterActivity gradeChapter(int phaseId, int gradeId, String gradeName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GradeChapterActivity.class)
                .putExtra("phase_id", phaseId).putExtra("grade_id", gradeId).putExtra("grade_name", gradeName);
        GradeChapterActivity screen = start(GradeChapterActivity.class, intent);
        RecyclerView points = screen.findViewById(R.id.knowledge_recycler_view);
        // Waits both for adapter items and for laid-out rows, because node() reads view holders.
        waitFor("the knowledge points", () -> points.getAdapter().getItemCount() > 0 && points.getChildCount() > 0);
        return screen;
    }

    /** A view of the knowledge node at this position (its layout is recycle_knowledge1-4 in turn). */
    private static View node(RecyclerView points, int position, String idPattern) {
        // Rows cycle through four layouts whose ids end in 1 to 4, so position 5 uses suffix 2 (5
        // % 4 + 1). A pattern without %d is used as it stands.
        String name = idPattern.contains("%d") ? String.format(idPattern, position % 4 + 1) : idPattern;
        int id = points.getResources().getIdentifier(name, "id", points.getContext().getPackageName());
        // A row that is not laid out has no view holder, so the list is scrolled to it and the
        // looper run for 100 ms first.
        if (points.findViewHolderForAdapterPosition(position) == null) {
            points.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return points.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static KnowledgeVideoActivity videoOf(int pointId) {
        // Fetches the point from the server so that the video screen gets the entity as the server
        // describes it.
        KnowledgeCheckPointEntity point = service().getKnowledgeCheckPointInfo(pointId).blockingFirst().getData();
        return start(KnowledgeVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeVideoActivity.class).putExtra("KnowledgeCheckPointEntity", point));
    }

    private static Intent practiceIntent(int pointId, int typeId) {
        // Builds the practice screen's extras for this point and exercise type.
        return new Intent(RuntimeEnvironment.getApplication(), KnowledgePracticeActivity.class)
                .putExtra("targetId", pointId).putExtra("targetType", 0).putExtra("exerciseTypeId", typeId);
    }

    /** Runs the player's clock for this many seconds. */
    private static void play(int seconds) {
        // idleFor moves the looper's clock, so every callback due within that span runs, the
        // player's progress ticks among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The view of the exercise page on screen. */
    private static View page(KnowledgePracticeActivity practice) {
        ViewPager pager = practice.findViewById(R.id.viewPager);
        // Returns null until the adapter is set, which waitFor treats as "not yet".
        if (pager.getAdapter() == null) return null;
        // The pager keeps its neighbouring pages alive. The page shown is the fragment whose view
        // sits in the pager and that the adapter returns for the current item, because
        // instantiateItem hands back the fragment it already holds.
        for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getParent() == pager
                    && f == ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem())) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Clicks the option among option_ll's children whose option_txt text matches exactly. Children
     * without an option_txt are passed over.
     */
    private static void option(KnowledgePracticeActivity practice, String text) {
        ViewGroup options = page(practice).findViewById(R.id.option_ll);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.option_txt);
            if (option != null && option.getText().toString().equals(text)) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    private static void confirm(KnowledgePracticeActivity practice) {
        ViewPager pager = practice.findViewById(R.id.viewPager);
        // Waits until the pager has moved by one and the new page is found, so that the next step
        // acts on the new exercise.
        int before = pager.getCurrentItem();
        click(practice, R.id.confirm_btn);
        waitFor("the next exercise", () -> pager.getCurrentItem() == before + 1 && page(practice) != null);
    }

    private static void clickDialogButton(String label) {
        // The latest dialog is the source picker that the upload button opened.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        idle();
    }

    private static void stroke(View palette) {
        // Down at (10, 10), a move to (40, 30) and up at (60, 50) on the palette make one stroke
        // in the draft history.
        long t = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 50, 0));
        idle();
    }
}
