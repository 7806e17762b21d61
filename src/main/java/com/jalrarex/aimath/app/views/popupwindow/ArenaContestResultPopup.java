/*
 * Shows the outcome of an arena contest answer as a centred popup: onCreate binds the layout
 * views, then fills them from the answer entity passed at construction. A success_flag of 1 gives
 * the success images and only the player's own ratio and time. Any other value also reveals the
 * challenger row and colours the player's figures differently. Tapping the operate button plays a
 * sound, posts a close event on the EventBus and dismisses, and onDismiss releases the view
 * bindings.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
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
import com.jalrarex.aimath.mvp.model.entity.ArenaContestAnswerEntity;

import org.simple.eventbus.EventBus;

/**
 * @Package com.jalrarex.aimath.app.views.popupwindow
 * 擂台赛答题结果弹窗
 */
public class ArenaContestResultPopup extends CenterPopupView implements View.OnClickListener {
    /**
     * Filled by ButterKnife during onCreate; null before that and again after onDismiss unbinds.
     */
    LinearLayout betterAnswerResultLl;
    ImageView
            resultFlagImg,//答题结果标题结果标志
            resultMsgImg,//答题结果标题图片
            operateImg;//操作按钮
    TextView
            userRatioLabelTxt,//我的正确率标签
            userRatioResultTxt,//我的正确率
            betterRatioResultTxt,//挑战者正确率
            userTimeResultTxt,//我的答题时间
            betterTimeResultTxt;//挑战者答题时间

    /**
     * May be null, in which case every view keeps its layout defaults.
     */
    private ArenaContestAnswerEntity mAnswerEntity;

    private Unbinder mUnbinder;

    public ArenaContestResultPopup(@NonNull Context context, ArenaContestAnswerEntity answerEntity) {
        super(context);
        mAnswerEntity = answerEntity;
    }

    @CallSuper
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before any view field is touched; the listener and initViewData
        // below both depend on it.
        mUnbinder = ButterKnife.bind(this);
        operateImg.setOnClickListener(this);

        initViewData();
    }

    private void initViewData() {
        if (mAnswerEntity != null) {
            // Example: success_flag 1 hides betterAnswerResultLl; 0 or any other number shows it,
            // filled with the challenger's ratio and time.
            if (mAnswerEntity.success_flag == 1) {
                resultFlagImg.setImageResource(R.drawable.img_better_success);
                resultMsgImg.setImageResource(R.drawable.icon_better_success_result_title);
                betterAnswerResultLl.setVisibility(View.GONE);

                userRatioLabelTxt.setText("答题正确率：");
                userRatioResultTxt.setTextColor(getResources().getColor(R.color.txt_color1));
                userRatioResultTxt.setText(mAnswerEntity.correct_ratio);
                userTimeResultTxt.setTextColor(getResources().getColor(R.color.txt_color1));
                userTimeResultTxt.setText(mAnswerEntity.total_time);
            } else {
                resultFlagImg.setImageResource(R.drawable.img_better_failare);
                resultMsgImg.setImageResource(R.drawable.icon_better_failare_result_title);
                betterAnswerResultLl.setVisibility(View.VISIBLE);

                betterRatioResultTxt.setText(mAnswerEntity.challenger_correct_ratio);
                betterTimeResultTxt.setText(mAnswerEntity.challenger_use_time);

                userRatioLabelTxt.setText("我的正确率：");
                userRatioResultTxt.setTextColor(getResources().getColor(R.color.right));
                userRatioResultTxt.setText(mAnswerEntity.correct_ratio);
                userTimeResultTxt.setTextColor(getResources().getColor(R.color.right));
                userTimeResultTxt.setText(mAnswerEntity.total_time);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_result_arenacontest;
    }

    @Override
    public void onClick(View view) {
        Config.playSound();
        if (view.getId() == R.id.operate_img) {
            //答题结果弹窗关闭事件
            EventBus.getDefault().post(new LearnKnowledgeResultPopupCloseEvent());
            // The event goes out before dismiss() starts, and only for the operate button,
            // although the sound plays for every click routed here.
            dismiss();
        }
    }

    @CallSuper
    @Override
    protected void onDismiss() {
        // Skipped when onCreate never bound (null) or when ButterKnife found no binding (EMPTY);
        // unbinding nulls every bound view field.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

}
