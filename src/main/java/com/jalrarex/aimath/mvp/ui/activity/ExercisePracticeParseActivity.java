/*
 * Lists the explanations for each exercise of a student exam in a swipeable pager, with arrows, a
 * question counter, a source line, a video marker and a collect toggle. startActivity puts the
 * exam id into the intent; initData reads it and asks the presenter for the explanations, and
 * onResume may send one more request. handleMessage replaces the list only when the reply contains
 * exercises, then builds the pager and renders the header through initViewData. currentIndex and
 * currentParseEntity are shared by the page listener, the arrow buttons and the collect button.
 * Collect results come back as a second message, and a SeeParseAgainEvent returns to the first
 * page.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.SeeParseAgainEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.PracticeParseConfirmPopup;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExamExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;
import com.jalrarex.aimath.mvp.presenter.PracticeParsePresenter;
import com.jalrarex.aimath.mvp.ui.fragment.AssignmentPracticeParseFragment;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 练习  -解析页面
 */
public class ExercisePracticeParseActivity extends BaseActivity<PracticeParsePresenter> implements IView, View.OnClickListener {
    /**
     * Key for the exam id; startActivity stores it as an int, and initData reads it with
     * getIntExtra.
     */
    public static final String EXTRA_STUDENT_EXAM_ID = "studentExamId";
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.practice_from_txt)
    TextView practiceFromTxt;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.last_tip_img)
    ImageView lastTipImg;
    @BindView(R.id.next_tip_img)
    ImageView nextTipImg;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.video_text)
    TextView videoText;
    @BindView(R.id.collect_text)
    TextView collectText;


    private int paramId;

    /**
     * Pager data source, refilled from the reply's exercise_list; the adapter's page count and
     * pages come from it.
     */
    private ArrayList<AssignmentExerciseExplainEntity> parseEntityList = new ArrayList<>();
    /**
     * Null until the first non-empty reply, which the collect click checks.
     */
    private AssignmentExerciseExplainEntity currentParseEntity;

    private int currentIndex = 0;
    private LoadingPopupView loadingView;//加载框
    private ViewPagerAdapter mViewPagerAdapter;


    /**
     * Starts this screen with the exam id as an int extra.
     */
    public static void startActivity(Context context,int studentExamId){
        Intent intent = new Intent(context, ExercisePracticeParseActivity.class);
        intent.putExtra(EXTRA_STUDENT_EXAM_ID, studentExamId);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_practice_parse;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        paramId = getIntent().getIntExtra(EXTRA_STUDENT_EXAM_ID, 0);
        // The reply is handled in handleMessage under code 1.
        mPresenter.getExerciseBookExplain(Message.obtain(this, new Object[]{paramId})); //查询  练习册   的解析
        backImg.setOnClickListener(this);
        lastTipImg.setOnClickListener(this);
        nextTipImg.setOnClickListener(this);
        collectText.setOnClickListener(this);
        videoText.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, right after initData; a second request is
        // sent only when the extra under this key holds a non-empty String.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String studentExamId = bundle.getString(EXTRA_STUDENT_EXAM_ID);
            if (!TextUtils.isEmpty(studentExamId)) {
                mPresenter.getExerciseBookExplain(Message.obtain(this, new Object[]{studentExamId})); //查询  练习册   的解析
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the onResume that follows read the new extras through
        // getIntent.
        setIntent(intent);
    }

    private void initViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mViewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                currentParseEntity = parseEntityList.get(currentIndex);
                initViewData();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    @Override
    public PracticeParsePresenter obtainPresenter() {
        return new PracticeParsePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        loadingView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                AssignmentExamExerciseExplainEntity explainEntity = (AssignmentExamExerciseExplainEntity) message.obj;
                // A null reply, a null list or an empty list leaves the current list and pager as
                // they were.
                if (explainEntity != null && explainEntity.exercise_list != null && explainEntity.exercise_list.size() > 0) {
                    //数据源
                    parseEntityList.clear();
                    parseEntityList.addAll(explainEntity.exercise_list);
                    // Arrows appear only with two or more exercises; for example, 3 exercises show
                    // both arrows and the title "题目解析(1/3)".
                    if (parseEntityList != null && parseEntityList.size() > 1) {
                        lastTipImg.setVisibility(View.VISIBLE);
                        nextTipImg.setVisibility(View.VISIBLE);
                    } else {
                        lastTipImg.setVisibility(View.GONE);
                        nextTipImg.setVisibility(View.GONE);
                    }
                    // Each successful reply attaches a new adapter and registers a page listener,
                    // then draws entry 0.
                    initViewPager();
                    currentIndex = 0;
                    currentParseEntity=parseEntityList.get(currentIndex);
                    initViewData();
                }

                break;
            case 2:
                // Result of collectExerciseBank: the message is shown, the button follows the new
                // status, and the listed entry gets that status.
                ExerciseCollectResultEntity resultEntity=(ExerciseCollectResultEntity)message.obj;
                 ArtUtils.snackbarText(resultEntity.collect_message);
                collectText.setSelected(resultEntity.isCollect());
                // currentParseEntity is this same list entry, so the next collect tap sends the
                // opposite action.
                parseEntityList.get(currentIndex).collect_status = resultEntity.collect_status;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before dispatch for every view that has this listener.
        Config.playSound();
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.last_tip_img://上一题
                // setCurrentItem fires onPageSelected, which refreshes the entity and header.
                if (currentIndex > 0) {
                    currentIndex--;
                    viewPager.setCurrentItem(currentIndex);
                } else {
                    ArtUtils.snackbarText("已经是第一题咯");
                }
                break;
            case R.id.next_tip_img://下一题
                // Example: with 3 exercises, index 2 is not below 2, so the confirm popup opens
                // instead of moving.
                if (currentIndex < parseEntityList.size() - 1) {
                    currentIndex++;
                    viewPager.setCurrentItem(currentIndex);
                } else {
                    new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .dismissOnBackPressed(true).dismissOnTouchOutside(true).autoDismiss(false).asCustom(new PracticeParseConfirmPopup(this)).show();
                }
                break;
            case R.id.collect_text: //收藏和取消收藏
                // Sends "cancel" when the exercise is collected and "add" otherwise. Until an
                // exercise is shown the tap does nothing.
                if (currentParseEntity == null) break;
                // "cancel" when collected, otherwise "add"; sent together with the exercise's bank
                // id.
                final String actionType = currentParseEntity.isCollect() ? "cancel" : "add";
                mPresenter.collectExerciseBank(Message.obtain(this, new Object[]{currentParseEntity.exercise_bank_id, actionType}));
                break;

            default:
                break;
        }
    }

    /********************************************************
     * 初始化数据
     ****************************************************************/
    private void initViewData() {
        // The counter is drawn even when the entity is null; isEmpty treats a null source or video
        // path as empty and hides that view.
        titleTxt.setText("题目解析(" + (currentIndex + 1) + "/" + parseEntityList.size() + ")");

        if (currentParseEntity != null) {
            if (!TextUtils.isEmpty(currentParseEntity.resource)) {
                practiceFromTxt.setVisibility(View.VISIBLE);
                practiceFromTxt.setText(currentParseEntity.resource);
            } else {
                practiceFromTxt.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(currentParseEntity.explain_video_path)) {
                videoText.setVisibility(View.VISIBLE);
            } else {
                videoText.setVisibility(View.GONE);
            }
            collectText.setSelected(currentParseEntity.isCollect());
        }
    }

    @Subscriber
    public void restartAgain(SeeParseAgainEvent event) {
        // The index is reset directly so the arrows count from the first exercise straight away.
        currentIndex = 0;
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * One AssignmentPracticeParseFragment per list entry; FragmentPagerAdapter reuses fragments it
     * has already created, so getItem runs only for a page that has none yet.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public Fragment getItem(int position) {
            return new AssignmentPracticeParseFragment(parseEntityList.get(position));
        }


        @Override
        public int getCount() {
            return parseEntityList.size();
        }
    }
}
