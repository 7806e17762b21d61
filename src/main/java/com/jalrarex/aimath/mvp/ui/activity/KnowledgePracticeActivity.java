/*
 * Runs a timed exercise session, shown one exercise at a time. initData reads the target id,
 * target type and exercise type from the intent and asks the presenter for an exercise set chosen
 * by the type. The presenter answers through handleMessage, which loads the set into a
 * non-swipeable pager holding one ExerciseFragment per exercise. Confirm records the seconds spent
 * on the current exercise and moves on; on the last exercise all answers are joined into
 * comma-separated strings and submitted by type. Photos taken through TakePhoto are uploaded, and
 * the returned path is added to the current fragment's answer.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.jalrarex.aimath.app.views.popupwindow.ArenaContestResultPopup;
import com.jalrarex.aimath.app.views.popupwindow.DraftPopup;
import com.jalrarex.aimath.app.views.popupwindow.LearnKnowledgeResultPopup;
import com.jalrarex.aimath.app.views.widget.ScrollableViewPager;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseEntity;
import com.jalrarex.aimath.mvp.model.entity.FileUploadEntity;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeExerciseEntity;
import com.jalrarex.aimath.mvp.presenter.KnowledgePracticePresenter;
import com.jalrarex.aimath.mvp.ui.fragment.ExerciseFragment;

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

public class KnowledgePracticeActivity extends BaseActivity<KnowledgePracticePresenter> implements IView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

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
    /**
     * mTargetType picks both the load request and the submit call: 0 knowledge exercises, 1 arena
     * contest, 2 exercise book.
     */
    private int mTargetId;
    private int mTargetType;
    private int mExerciseTypeId;
    /**
     * Index of the exercise on screen, kept equal to the pager position by onPageSelected and
     * openNextExercise.
     */
    private int currentIndex = 0;
    private List<ExerciseEntity> exerciseList = new ArrayList<>();
    private KnowledgeExerciseEntity mKnowledgeExercise;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Seconds spent per exercise, sized to the exercise count on each load; an entry stays null
     * until its exercise is confirmed.
     */
    private Long[] useTimeArr;
    /**
     * Epoch milliseconds when the current exercise was shown; reset on load and on each advance.
     */
    private long startTime;
    private LoadingPopupView loadingView;
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, so onRequestPermissionsResult can resume
     * the photo call.
     */
    private InvokeParam invokeParam;
    private ExerciseEntity currentExerciseEntity;

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void startActivity(Context context, int targetId, int targetType, int exerciseTypeId){
        Intent intent = new Intent(context, KnowledgePracticeActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetType", targetType);
        intent.putExtra("exerciseTypeId", exerciseTypeId);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_knowledge_practice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        // A missing extra reads as 0, which selects the knowledge-exercise path.
        mTargetId = getIntent().getIntExtra("targetId", 0);
        mTargetType = getIntent().getIntExtra("targetType", 0);
        mExerciseTypeId = getIntent().getIntExtra("exerciseTypeId", 0);
        // The request is asynchronous; the exercise set arrives later in handleMessage.
        requestKnowledgeExerciseData();
        // Swiping is disabled so only the confirm button advances, which keeps the per-exercise
        // timing tied to confirmations.
        viewPager.setCanScrollble(false);
        backImg.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        draftBtn.setOnClickListener(this);
    }

    /**
     * A type other than 0, 1 or 2 sends no request, so the pager is never filled.
     */
    private void requestKnowledgeExerciseData(){
        switch (mTargetType){
            case 0:
                mPresenter.getKnowledgeExerciseList(Message.obtain(KnowledgePracticeActivity.this, new Object[]{mTargetId, mExerciseTypeId}));
                break;
            case 1:
                mPresenter.getArenaContestExerciseBank(Message.obtain(KnowledgePracticeActivity.this, new Object[]{mTargetId}));
                break;
            case 2:
                mPresenter.getExerciseBookDetail(Message.obtain(KnowledgePracticeActivity.this, new Object[]{mTargetId}));
                break;
        }
    }

    /**
     * Runs on every successful load and replaces the adapter with a new one built over the
     * refilled exerciseList.
     */
    private void initViewPager(){
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the index and entity in step with the page so the source label shows the
                // new exercise.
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
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto receives the saved state before the base onCreate runs.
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
        // Camera and gallery results must reach TakePhoto, or takeSuccess and takeFail never fire.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant results to a permission type and resumes the call that invoke stored in
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Created lazily; the invocation-handler proxy routes TakePhoto calls through invoke() for a
     * permission check.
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
        // Only the compressed image is uploaded; the server path comes back as message 20.
        if (result.getImage().getCompressPath() != null){
            mPresenter.uploadFile(Message.obtain(KnowledgePracticeActivity.this, new Object[]{result.getImage().getCompressPath()}));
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
        // A WAIT result means the permission is being requested, so the call is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public KnowledgePracticePresenter obtainPresenter() {
        return new KnowledgePracticePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // A new popup is built on each call; back and outside touches cannot close it, only
        // hideLoading can.
        loadingView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null){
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
        // Message codes 1, 3 and 5 deliver an exercise set, 2 a knowledge-practice result, 4 an
        // arena-contest result, and 20 an uploaded file.
        switch (message.what) {
            case 1:
            case 3:
                if (message.obj != null && message.obj instanceof KnowledgeExerciseEntity){
                    initKnowledgeExerciseData((KnowledgeExerciseEntity) message.obj);
                }
                break;
            case 2:
                if (message.obj instanceof ExerciseAnswerEntity){
                    ExerciseAnswerEntity entity = (ExerciseAnswerEntity) message.obj;
                    // Other subscribers are notified of the finished practice before the result
                    // popup opens; closeEvent below ends this screen.
                    EventBus.getDefault().post(new KnowledgePracticeEvent());
                    new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnBackPressed(true).dismissOnTouchOutside(true).autoDismiss(false).asCustom(new LearnKnowledgeResultPopup(KnowledgePracticeActivity.this, entity)).show();
                }
                break;
            case 4:
                if (message.obj instanceof ArenaContestAnswerEntity){
                    ArenaContestAnswerEntity entity = (ArenaContestAnswerEntity) message.obj;
                    EventBus.getDefault().post(new KnowledgePracticeEvent());
                    new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnBackPressed(true).dismissOnTouchOutside(true).autoDismiss(false).asCustom(new ArenaContestResultPopup(KnowledgePracticeActivity.this, entity)).show();
                }
                break;
            case 5:
                if (message.obj != null && message.obj instanceof KnowledgeExerciseEntity){
                    initKnowledgeExerciseData((KnowledgeExerciseEntity) message.obj);
                }
                break;
            case 20:
                FileUploadEntity fileUpload = (FileUploadEntity) message.obj;
                // instantiateItem on the current position returns the fragment already shown
                // there, so the image goes to the exercise on screen.
                if (fileUpload != null && !TextUtils.isEmpty(fileUpload.full_path)){
                    ((ExerciseFragment)pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).addAnswerImage(fileUpload.full_path);
                }else{
                    ArtUtils.snackbarText("返回地址为空，请重新尝试上传图片");
                }
                break;
        }
    }

    /**
     * The confirm button is enabled before the list check and disabled again if the set is empty.
     */
    private void initKnowledgeExerciseData(KnowledgeExerciseEntity entity){
        mKnowledgeExercise = entity;
        confirmBtn.setEnabled(true);
        // On a non-empty set the list is replaced, the pager rebuilt and the index reset to 0 with
        // a fresh timer; for example, 5 exercises give a useTimeArr of length 5.
        List<ExerciseEntity> list = mKnowledgeExercise.exercise_list;
        if (list != null && list.size() > 0){
            exerciseList.clear();
            exerciseList.addAll(list);
            initViewPager();
            currentIndex = 0;
            currentExerciseEntity = exerciseList.get(0);
            startTime = new Date().getTime();
            useTimeArr = new Long[list.size()];
            initViewData();
        }else{
            ArtUtils.snackbarText("此知识点暂无练习题");
            confirmBtn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.confirm_btn:
                // Guards against confirming before any exercise set has loaded, or after an empty
                // one.
                if (exerciseList == null || exerciseList.size() == 0){
                    ArtUtils.snackbarText("此知识点暂无练习题");
                    return;
                }
                ExerciseFragment fragment = ((ExerciseFragment)pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem()));
                // An empty answer keeps the user on the exercise and shows the fragment's own
                // prompt.
                String answer = fragment.getAnswer();
                if (TextUtils.isEmpty(answer)){
                    ArtUtils.snackbarText(fragment.getAnswerPrompt());
                }else{
                    long endTime = new Date().getTime();
                    // Whole seconds, rounded down by integer division; for example, a start of
                    // 10000 ms and an end of 10800 ms give 0.
                    long useTime = (endTime - startTime) / 1000;
                    // seconds spent on this exercise, at least one
                    useTimeArr[currentIndex] = useTime <= 0 ? 1 : useTime;
                    // With 3 exercises, confirming at index 0 or 1 advances, and confirming at
                    // index 2 submits everything.
                    if (currentIndex < exerciseList.size() - 1){
                        openNextExercise();
                    }else{
                        submitAllPractice();
                    }
                }
                break;
            case R.id.draft_btn:
                new XPopup.Builder(this).popupAnimation(PopupAnimation.ScrollAlphaFromBottom).dismissOnBackPressed(true).dismissOnTouchOutside(true).autoDismiss(false).asCustom(new DraftPopup(KnowledgePracticeActivity.this)).show();
                break;
        }
    }

    private void openNextExercise(){
        startTime = new Date().getTime();
        // The pre-increment updates currentIndex before the page changes; onPageSelected then sets
        // the same value.
        viewPager.setCurrentItem(++currentIndex);
    }

    /**
     * Builds three parallel comma-joined strings in exercise order. For example, bank ids 11 and
     * 12, answers A and B, and times 4 and 7 give "11,12", "A,B" and "4,7".
     */
    private void submitAllPractice(){
        String bankId = "";
        String answerStr = "";
        String useTimeStr = "";
        for (int i = 0;i < exerciseList.size();i++){
            // The fragment is fetched through the adapter for each position i, so every exercise's
            // answer and bank id is read in order.
            ExerciseFragment fragment = ((ExerciseFragment)pagerAdapter.instantiateItem(viewPager, i));
            String answer = fragment.getAnswer();
            bankId += (fragment.getBankId() + ",");
            answerStr += (answer + ",");
            useTimeStr += (useTimeArr[i] + ",");
        }
        // Each string ends with a trailing comma after the loop, and the final character is cut
        // here.
        if (!TextUtils.isEmpty(bankId) && bankId.contains(",")){
            bankId = bankId.substring(0, bankId.length() - 1);
        }
        if (!TextUtils.isEmpty(answerStr) && answerStr.contains(",")){
            answerStr = answerStr.substring(0, answerStr.length() - 1);
        }
        if (!TextUtils.isEmpty(useTimeStr) && useTimeStr.contains(",")){
            useTimeStr = useTimeStr.substring(0, useTimeStr.length() - 1);
        }
        // Type 0 submits chapter_info.id from the loaded set, while types 1 and 2 submit the id
        // passed in the intent.
        switch (mTargetType){
            case 0:
                if (mKnowledgeExercise != null && mKnowledgeExercise.chapter_info != null){
                    mPresenter.submitExerciseKnowledge(Message.obtain(KnowledgePracticeActivity.this, new Object[]{mKnowledgeExercise.chapter_info.id, bankId, answerStr, useTimeStr}));
                }else{
                    ArtUtils.snackbarText("请求知识点ID参数为空");
                }
                break;
            case 1:
                mPresenter.submitArenaContestExercise(Message.obtain(KnowledgePracticeActivity.this, new Object[]{mTargetId, bankId, answerStr, useTimeStr}));
                break;
            case 2:
                mPresenter.submitExerciseBook(Message.obtain(KnowledgePracticeActivity.this, new Object[]{mTargetId, bankId, answerStr, useTimeStr}));
                break;
        }
    }

    /**
     * The title is set only when a chapter name exists, so types whose set lacks chapter_info keep
     * the layout's title.
     */
    private void initViewData(){
        if (mKnowledgeExercise != null && mKnowledgeExercise.chapter_info != null){
            if (!TextUtils.isEmpty(mKnowledgeExercise.chapter_info.name)){
                titleTxt.setText(mKnowledgeExercise.chapter_info.name);
            }
        }
        if (currentExerciseEntity != null){
            // The source label is hidden when the exercise has no resource text.
            if (!TextUtils.isEmpty(currentExerciseEntity.resource)){
                practiceFromTxt.setVisibility(View.VISIBLE);
                practiceFromTxt.setText(currentExerciseEntity.resource);
            }else{
                practiceFromTxt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the screen when the knowledge result popup reports it was closed.
     */
    @Subscriber
    public void closeEvent(LearnKnowledgeResultPopupCloseEvent event){
        finish();
    }

    /**
     * Builds one new ExerciseFragment per exercise; the count follows exerciseList, so the list
     * must be filled before the adapter is set.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return new ExerciseFragment(exerciseList.get(i));
        }

        @Override
        public int getCount() {
            return exerciseList.size();
        }
    }

}
