/*
 * Runs an exercise session that shows one question at a time. The presenter loads the exercise
 * book for the intent's ID, and handleMessage passes it to initKnowledgeExerciseData, which fills
 * exerciseList and builds a pager of AssignmentExerciseFragment pages that cannot be swiped. Each
 * confirm tap reads the current page's answer and records the seconds spent. It then moves to the
 * next page, or on the last page joins every page's bank ID, answer and time into comma-separated
 * strings for submission. Photos taken through TakePhoto are uploaded, and the returned path is
 * attached to the current page.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.KnowledgePracticeEvent;
import com.jalrarex.aimath.app.events.LearnKnowledgeResultPopupCloseEvent;
import com.jalrarex.aimath.app.views.popupwindow.DraftPopup;
import com.jalrarex.aimath.app.views.popupwindow.LearnKnowledgeResultPopup;
import com.jalrarex.aimath.app.views.widget.ScrollableViewPager;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.presenter.KnowledgePracticePresenter;
import com.jalrarex.aimath.mvp.ui.fragment.AssignmentExerciseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AssignmentPracticeActivity extends BaseActivity<KnowledgePracticePresenter> implements IView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.practice_from_txt)
    TextView practiceFromTxt;
    @BindView(R.id.viewPager)
    ScrollableViewPager viewPager;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.confirm_btn)
    ImageView confirmBtn;
    @BindView(R.id.draft_btn)
    ImageView draftBtn;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    private LoadingPopupView loadingView;

    /**
     * Holds the loaded exercises in page order. The adapter reads its size and items directly, so
     * it is refilled in place and never replaced.
     */
    private List<ExerciseExplainEntity> exerciseList = new ArrayList<>();
    private AssignmentExamExerciseEntity mKnowledgeExercise;
    public static final String EXTRA_STUDENT_EXAM_ID = "studentExamId";
    /**
     * The exercise book ID from the intent, or 0 when the extra is missing. It is sent both to
     * load the book and with the final submission.
     */
    private int mTargetId;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Position of the question being answered. onPageSelected and openNextExercise keep it equal
     * to the pager's current item.
     */
    private int currentIndex= 0;

    private ExerciseExplainEntity currentExerciseEntity;
    /**
     * Seconds spent on each question, indexed like exerciseList and allocated when the book loads.
     * A slot stays null until its question is confirmed.
     */
    private Long[] useTimeArr;
    /**
     * Time in milliseconds at which the current question was shown. It is reset on load and on
     * each advance.
     */
    private long startTime;
    public static void startActivity(Context context ,int bookId) {
        Intent intent = new Intent(context, AssignmentPracticeActivity.class);
        intent.putExtra(EXTRA_STUDENT_EXAM_ID, bookId);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        mTargetId = getIntent().getIntExtra(EXTRA_STUDENT_EXAM_ID, 0);
        // The book detail arrives later as a message in handleMessage, not as a return value.
        mPresenter.getExerciseBookDetail(Message.obtain(this, new Object[]{mTargetId}));

        // Swiping is off, so pages change only through confirm. This keeps currentIndex and the
        // per-question timing in step with the visible page.
        viewPager.setCanScrollble(false);

        backImg.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        draftBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A reload happens only when the extra holds a non-empty String value.
            String targetId = bundle.getString(EXTRA_STUDENT_EXAM_ID);
            if (!TextUtils.isEmpty(targetId)) {
                mPresenter.getExerciseBookDetail(Message.obtain(this, new Object[]{targetId}));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the next onResume reads the new extras, not the ones that
        // first started the activity.
        setIntent(intent);
    }

    private void initViewPager() {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Both setCurrentItem in openNextExercise and any other page change land here. The
                // header texts are then refreshed for the newly selected question.
                currentIndex = i;
                currentExerciseEntity = exerciseList.get(i);
                initViewData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_knowledge_practice;
    }

    @Override
    public KnowledgePracticePresenter obtainPresenter() {
        return new KnowledgePracticePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup that neither back press nor an outside tap can close.
        // hideLoading dismisses only the most recent one.
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (null != loadingView) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Upload result: instantiateItem returns the fragment already added for the current
            // position, creating one through getItem only if absent. The path is added to that
            // page's answer.
            case 20:
                FileUploadEntity obj = (FileUploadEntity) message.obj;
                if (obj != null && !TextUtils.isEmpty(obj.full_path)) {
                    AssignmentExerciseFragment exerciseFragment = (AssignmentExerciseFragment)pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    exerciseFragment.addAnswerImage(obj.full_path);
                } else {
                    ArtUtils.snackbarText("返回地址为空，请重新尝试上传图片");
                }
                break;
            case 5:
                // Book detail: any payload that is not an AssignmentExamExerciseEntity is ignored.
                if (message.obj != null && message.obj instanceof AssignmentExamExerciseEntity) {
                    initKnowledgeExerciseData((AssignmentExamExerciseEntity) message.obj);
                }
                break;
            case 6:
                // Submission result: first notifies KnowledgePracticeEvent subscribers, then shows
                // the result popup. With autoDismiss(false), taps inside the popup do not close
                // it.
                if (message.obj instanceof ExerciseAnswerEntity){
                    ExerciseAnswerEntity answerEntity = (ExerciseAnswerEntity) message.obj;

                    EventBus.getDefault().post(new KnowledgePracticeEvent());
                    new XPopup.Builder(this)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoDismiss(false)
                            .asCustom(new LearnKnowledgeResultPopup(this,answerEntity)) //加载自定义的遮罩层View
                            .show();
                }

                break;
        }
    }

    private void initKnowledgeExerciseData(AssignmentExamExerciseEntity exercise) {
        this.mKnowledgeExercise = exercise;

        // Confirm is re-enabled on every load, and turned off again below when the book has no
        // questions.
        confirmBtn.setEnabled(true);

        List<ExerciseExplainEntity> tempList = mKnowledgeExercise.exercise_list;
        // A null or empty list leaves any earlier pages, index and timing as they were.
        if (tempList != null && tempList.size() > 0) {
            exerciseList.clear();
            exerciseList.addAll(tempList);
            initViewPager();

            currentIndex = 0;
            currentExerciseEntity = exerciseList.get(0);

            startTime = new Date().getTime();
            // One slot per question; for example, a book of 5 questions gets 5 null slots that
            // fill as each one is confirmed.
            useTimeArr = new Long[tempList.size()];

            initViewData();
        } else {
            ArtUtils.snackbarText("此知识点暂无练习题");
            confirmBtn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.draft_btn:
                new XPopup.Builder(this).popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new DraftPopup(this)) //加载自定义的遮罩层View
                        .show();
                break;
            case R.id.confirm_btn:
                // Guards against a tap that comes before any questions are loaded.
                if (exerciseList == null || exerciseList.size() == 0) {
                    ArtUtils.snackbarText("此知识点暂无练习题");
                    return;
                }
                AssignmentExerciseFragment exerciseFragment = (AssignmentExerciseFragment)pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                String answer = exerciseFragment.getAnswer();
                // A blank answer keeps the user on the question and shows the fragment's own
                // prompt, and no time is recorded.
                if (TextUtils.isEmpty(answer)) {
                    ArtUtils.snackbarText(exerciseFragment.getAnswerPrompt());
                    return;
                }

                long endTime = new Date().getTime();
                // Whole seconds since the question appeared, stored as at least 1. For example,
                // 450 ms gives 0 and is stored as 1, while 12,300 ms gives 12.
                long useTime = (endTime - startTime) / 1000;
                useTimeArr[currentIndex] = useTime <= 0 ? 1 : useTime;

                // With 3 questions, confirming at index 0 or 1 advances, and confirming at index 2
                // submits.
                if (currentIndex < exerciseList.size() - 1) {
                    //跳转到下一题
                    openNextExercise();
                } else {
                    //提交答案
                    submitAllPractice();
                }

                break;
        }
    }


    private void openNextExercise() {

        // The clock restarts before the move, so the next question is timed from now.
        startTime = new Date().getTime();

        currentIndex++;
        viewPager.setCurrentItem(currentIndex);
    }

    private void submitAllPractice() {

        // Pages are walked in order so the three strings line up position by position. Each value
        // is followed by a comma that is trimmed below.
        String bankIds = "";
        String answers = "";
        String useTimes = "";

        for (int i = 0; i < exerciseList.size(); i++) {
            // Each page is fetched from the adapter so its filled-in answer and bank ID are read,
            // not a fresh copy.
            AssignmentExerciseFragment exerciseFragment = (AssignmentExerciseFragment) pagerAdapter.instantiateItem(viewPager, i);
            String answer = exerciseFragment.getAnswer();
            bankIds = bankIds + exerciseFragment.getBankId() + ",";
            answers = answers + answer + ",";
            useTimes = useTimes + useTimeArr[i] + ",";
        }

        // Removes the final comma; for example, bank IDs 7 and 9 build "7,9," and become "7,9".
        if (!TextUtils.isEmpty(bankIds) && bankIds.contains(",")) {
            bankIds = bankIds.substring(0, bankIds.length() - 1);
        }

        if (!TextUtils.isEmpty(answers) && answers.contains(",")) {
            answers = answers.substring(0, answers.length() - 1);
        }

        if (!TextUtils.isEmpty(useTimes) && useTimes.contains(",")) {
            useTimes = useTimes.substring(0, useTimes.length() - 1);
        }

        // Arguments go in this order: book ID, bank IDs, answers, times. The outcome returns
        // through handleMessage.
        mPresenter.submitExerciseBook(Message.obtain(this, new Object[]{mTargetId, bankIds, answers, useTimes}));
    }

    private void initViewData() {
        // The title is left as it was when the exam info or its title is missing or blank.
        if (mKnowledgeExercise != null && mKnowledgeExercise.student_exam_info != null && !TextUtils.isEmpty(mKnowledgeExercise.student_exam_info.exam_title)) {
            titleTxt.setText(mKnowledgeExercise.student_exam_info.exam_title);
        }

        if (currentExerciseEntity != null) {
            // The source line is shown only for a question with a non-empty resource, and is
            // hidden otherwise.
            if (!TextUtils.isEmpty(currentExerciseEntity.resource)) {
                practiceFromTxt.setVisibility(View.VISIBLE);
                practiceFromTxt.setText(currentExerciseEntity.resource);
            } else {
                practiceFromTxt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates one AssignmentExerciseFragment per entry of exerciseList. FragmentPagerAdapter keeps
     * created fragments in the fragment manager, which lets instantiateItem return the page the
     * user already filled in.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new AssignmentExerciseFragment(exerciseList.get(position));
        }

        @Override
        public int getCount() {
            return exerciseList.size();
        }
    }

    @Subscriber
    public void closeEvent(LearnKnowledgeResultPopupCloseEvent event) {
        finish();
    }


    // -----------------------拍照生成功能------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto receives the saved state before the base class builds the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles camera and gallery results first; a successful capture ends in
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Works out the permission outcome, then uses the invokeParam kept by invoke to let
        // TakePhoto go on with, or drop, the call that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * Created once, on first use. The invocation handler wraps TakePhotoImpl so each call first
     * goes through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());

        for (TImage image : result.getImages()) {
            Log.i(TAG, "takeSuccess：getOriginalPath = " + image.getOriginalPath() + "///,getCompressPath = " + image.getCompressPath());
        }

        // Only the first image's compressed path is uploaded, and nothing is sent when it is null.
        // The returned path is attached in handleMessage.
        if (result.getImage().getCompressPath() != null) {
            mPresenter.uploadFile(Message.obtain(this, new Object[]{result.getImage().getCompressPath()}));
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is still pending, so the call is kept for
        // onRequestPermissionsResult to resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
