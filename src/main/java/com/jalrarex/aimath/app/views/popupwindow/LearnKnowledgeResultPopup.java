/*
 * Shows a centered result popup after an exercise. It binds its views, copies the accuracy, total
 * time and the star, diamond and integral awards from the answer entity into them, and lets the
 * entity choose the image for each. The failure button shows only when the entity is missing or
 * not successful. Each of the three buttons posts a LearnKnowledgeResultPopupCloseEvent and
 * dismisses; the parse button also opens ExercisePracticeParseActivity for the entity's student
 * exam id. The view bindings are released on dismissal.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.LearnKnowledgeResultPopupCloseEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerEntity;
import com.jalrarex.aimath.mvp.ui.activity.ExercisePracticeParseActivity;

import org.simple.eventbus.EventBus;

@SuppressWarnings("ConstantConditions")
public class LearnKnowledgeResultPopup extends CenterPopupView implements View.OnClickListener {

    private Unbinder mUnbinder;

    TextView accuracyTxt;
    TextView totalTimeTxt;
    ImageView checkParserBtn;
    ImageView failureBtn;
    ImageView practiceBtn;
    ImageView lightingEffectImg;
    ImageView resultFlagImg;
    TextView starNumberTxt;
    TextView starDescTxt;
    ImageView starFlagImg;
    TextView zuanNumberTxt;
    TextView zuanDescTxt;
    ImageView zuanFlagImg;
    TextView coinNumberTxt;
    TextView coinDescTxt;
    ImageView coinFlagImg;
    LinearLayout contentLl;

    /**
     * May be null; then the views keep their layout defaults and the failure button is shown.
     */
    private ExerciseAnswerEntity mAnswerEntity;

    public LearnKnowledgeResultPopup(Context context, ExerciseAnswerEntity answerEntity) {
        super(context);
        this.mAnswerEntity = answerEntity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        checkParserBtn.setOnClickListener(this);
        failureBtn.setOnClickListener(this);
        practiceBtn.setOnClickListener(this);

        // A null entity counts as not successful, so the failure button stays visible.
        if (mAnswerEntity != null && mAnswerEntity.isSuccess()) {
            failureBtn.setVisibility(View.GONE);
        } else {
            failureBtn.setVisibility(View.VISIBLE);
        }

        initViewData();
    }

    private void initViewData() {
        // Award counts are turned into text by prefixing them with an empty string, because
        // passing an int straight to setText would be read as a string resource id.
        if (null != mAnswerEntity) {
            //正确率
            accuracyTxt.setText(mAnswerEntity.correct_ratio);
            //总时间
            totalTimeTxt.setText(mAnswerEntity.total_time);
            //结果背景
            lightingEffectImg.setImageResource(mAnswerEntity.getResultBg());
            //结果标志
            resultFlagImg.setImageResource(mAnswerEntity.getResultStarResId());
            //星星
            starNumberTxt.setText("" + mAnswerEntity.award_star_num);
            starDescTxt.setText(mAnswerEntity.award_star_text);
            // The same getResultFlagResId mapping chooses the flag image for the star, diamond and
            // integral counts, each call fed its own count.
            starFlagImg.setImageResource(mAnswerEntity.getResultFlagResId(mAnswerEntity.award_star_num));
            //钻石
            zuanNumberTxt.setText("" + mAnswerEntity.award_diamond_num);
            zuanDescTxt.setText(mAnswerEntity.award_diamond_text);
            zuanFlagImg.setImageResource(mAnswerEntity.getResultFlagResId(mAnswerEntity.award_diamond_num));
            //积分
            coinNumberTxt.setText("" + mAnswerEntity.award_integral);
            coinDescTxt.setText(mAnswerEntity.award_integral_text);
            coinFlagImg.setImageResource(mAnswerEntity.getResultFlagResId(mAnswerEntity.award_integral));
        }
    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.check_parser_btn:
                //查看解析
                EventBus.getDefault().post(new LearnKnowledgeResultPopupCloseEvent());
                // The close event is posted before this, and the popup is dismissed only after the
                // parse activity has been started for this exam.
                ExercisePracticeParseActivity.startActivity(getContext(), mAnswerEntity.student_exam_id);
                dismiss();
                break;
            case R.id.failure_btn:
            // The failure and practice buttons share one path: post the close event, then dismiss.
            case R.id.practice_btn:
                EventBus.getDefault().post(new LearnKnowledgeResultPopupCloseEvent());
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDismiss() {
        // Skips the null case and the no-op Unbinder.EMPTY before releasing the bound views, then
        // lets the base class finish the dismissal.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_result_learn_knowledge;
    }

}
