/*
 * Shows the worked explanation for one previously answered exercise in a swipeable pager, with a
 * question counter in the title, a source line, a video marker and a collect toggle. initData
 * reads the id extra and asks the presenter to load the exercise, and the reply arrives in
 * handleMessage. That handler fills parseEntityList, builds the pager and renders the header
 * through initViewData. currentIndex and currentParseEntity are shared by the page listener, the
 * previous/next buttons and the collect button, and must point at the same entry. A collect
 * request answers with a second message that updates both the button state and the stored entity,
 * and a SeeParseAgainEvent moves the pager back to the first page.
 */
package com.jalrarex.aimath.mvp.ui.activity;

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
import com.jalrarex.aimath.mvp.model.api.Api;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseExplainEntity;
import com.jalrarex.aimath.mvp.presenter.PracticeParsePresenter;
import com.jalrarex.aimath.mvp.ui.fragment.PracticeParseFragment;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 历史解析  记录页面
 */
public class ExerciseAnswerHistoryParseActivity extends BaseActivity<PracticeParsePresenter> implements IView, View.OnClickListener {
    /**
     * Intent extra key for the int id sent to the exercise query; if the extra is missing,
     * getIntExtra yields 0 and that id is requested.
     */
    public static final String EXTRA_ID = "paramId";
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
    private int paramType;

    /**
     * Data source for the pager: the adapter's page count and page contents are read from this
     * list, so it is cleared and refilled before the pager is built.
     */
    private ArrayList<ExerciseExplainEntity> parseEntityList = new ArrayList<>();
    /**
     * Entity whose details fill the header; it is null until the first successful load, which is
     * why the collect click checks it.
     */
    private ExerciseExplainEntity currentParseEntity;

    /**
     * Zero-based position of the shown page; the title shows it plus one.
     */
    private int currentIndex = 0;
    private LoadingPopupView loadingView;//加载框
    private ViewPagerAdapter mViewPagerAdapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_practice_parse;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        paramId = getIntent().getIntExtra(EXTRA_ID, 0);
        // The load is asynchronous: the pager has no adapter until handleMessage receives the
        // reply.
        mPresenter.getStudentExamExerciseInfo(Message.obtain(this, new Object[]{paramId})); //查询  历史记录解析
        backImg.setOnClickListener(this);
        lastTipImg.setOnClickListener(this);
        nextTipImg.setOnClickListener(this);
        collectText.setOnClickListener(this);
        videoText.setOnClickListener(this);

    }

    /**
     * Must run after parseEntityList is filled, because the adapter reports the list size as its
     * page count once attached.
     */
    private void initViewPager() {
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mViewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes and the setCurrentItem calls from the arrow buttons both end here, so
                // index, entity and header stay in step.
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
        // Back presses and outside touches cannot close this popup; it stays until hideLoading
        // dismisses it, and each call replaces the stored reference with a new popup.
        loadingView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guards a hideLoading that arrives before any showLoading has created the popup.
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
        // The message code picks the reply: the exercise-info load, or code 2 for the result of a
        // collect request.
        switch (message.what) {
            case Api.STUDENT_EXERCISE_INFO_SUCCESS:
                ExerciseExplainEntity exerciseExplainEntity = (ExerciseExplainEntity) message.obj;
                //数据源
                parseEntityList.clear();
                // After clear and add the list holds exactly one entry, so the size check below
                // hides both arrow buttons.
                parseEntityList.add(exerciseExplainEntity);
                if (parseEntityList != null && parseEntityList.size() > 1) {
                    lastTipImg.setVisibility(View.VISIBLE);
                    nextTipImg.setVisibility(View.VISIBLE);
                } else {
                    lastTipImg.setVisibility(View.GONE);
                    nextTipImg.setVisibility(View.GONE);
                }
                // The pager is built before the index is reset, then the header is drawn for entry
                // 0; with one entry the title reads "题目解析(1/1)".
                initViewPager();
                currentIndex = 0;
                currentParseEntity=parseEntityList.get(currentIndex);
                initViewData();

                break;
            case 2:
                // Result of collectExerciseBank: its message is shown, the button's selected state
                // follows the new status, and the status is copied into the listed entity.
                ExerciseCollectResultEntity resultEntity=(ExerciseCollectResultEntity)message.obj;
                ArtUtils.snackbarText(resultEntity.collect_message);
                collectText.setSelected(resultEntity.isCollect());
                // currentParseEntity refers to this same list entry, so the next collect tap reads
                // the updated status and sends the opposite action.
                parseEntityList.get(currentIndex).collect_status = resultEntity.collect_status;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before dispatch, for every view that has this listener.
        Config.playSound();
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.last_tip_img://上一题
                // Moving the pager fires onPageSelected, which re-renders the header; on the first
                // page only a toast appears.
                if (currentIndex > 0) {
                    currentIndex--;
                    viewPager.setCurrentItem(currentIndex);
                } else {
                    ArtUtils.snackbarText("已经是第一题咯");
                }
                break;
            case R.id.next_tip_img://下一题
                // On the last page a confirm popup opens instead; with one entry, index 0 is not
                // below 0, so a tap always opens the popup.
                if (currentIndex < parseEntityList.size() - 1) {
                    currentIndex++;
                    viewPager.setCurrentItem(currentIndex);
                } else {
                    new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .dismissOnBackPressed(true).dismissOnTouchOutside(true).autoDismiss(false).asCustom(new PracticeParseConfirmPopup(this)).show();
                }
                break;
            case R.id.collect_text: //收藏和取消收藏
                // Sends the opposite of the current state: "cancel" when collected, "add"
                // otherwise. Until an exercise is shown the tap does nothing.
                if (currentParseEntity == null) break;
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
        // Example: index 2 of 5 entries gives "题目解析(3/5)"; the title is set even when the entity
        // is null.
        titleTxt.setText("题目解析(" + (currentIndex + 1) + "/" + parseEntityList.size() + ")");

        if (currentParseEntity != null) {
            // TextUtils.isEmpty treats null and "" alike, so a missing source or video path hides
            // that view.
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
 //再看一遍
    @Subscriber
    public void restartAgain(SeeParseAgainEvent event) {
        // Sets the index directly as well as moving the pager, so the arrow buttons count from 0
        // straight away.
        currentIndex = 0;
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Builds one PracticeParseFragment per list entry; FragmentPagerAdapter keeps created
     * fragments in the FragmentManager, so getItem runs only for a page that has no fragment yet.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public Fragment getItem(int position) {
            return new PracticeParseFragment(parseEntityList.get(position));
        }


        @Override
        public int getCount() {
            return parseEntityList.size();
        }
    }
}
