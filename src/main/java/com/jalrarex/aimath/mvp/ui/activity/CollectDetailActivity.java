/*
 * A screen that shows the full solution of one collected exercise and lets the user toggle its
 * collected state. startActivity puts the exercise ID in the intent; initData reads it and asks
 * the presenter for the detail. A what 1 message stores the detail entity and renders it through
 * initViewData. A collect tap sends the exercise ID and the next operation, and a what 2 message
 * applies the result to the button and the stored entity. The stored entity is shared by rendering
 * and the collect toggle, so it must arrive before collecting does anything.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tianshaokai.mathkeyboard.utils.LatexUtil;
import com.tianshaokai.mathkeyboard.utils.RichText;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.CollectEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.mvp.model.entity.CollectExerciseDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectResultEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseOptionEntity;
import com.jalrarex.aimath.mvp.presenter.CollectListPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class CollectDetailActivity extends BaseActivity<CollectListPresenter> implements IView, View.OnClickListener {
    /**
     * The intent key written by startActivity and read by initData.
     */
    public static final String EXTRA_ID = "paramId";
    @BindView(R.id.subject_txt)
    TextView subjectTxt;
    @BindView(R.id.option_ll)
    LinearLayout optionLl;
    @BindView(R.id.answer_right_rl)
    RelativeLayout answerRightRl;
    @BindView(R.id.answer_right_txt)
    TextView answerRightTxt;
    @BindView(R.id.analysis_txt)
    TextView analysisTxt;
    @BindView(R.id.analysis_layout)
    LinearLayout analysisLayout;
    @BindView(R.id.explains_txt)
    TextView explainsTxt;
    @BindView(R.id.explains_layout)
    LinearLayout explainsLayout;
    @BindView(R.id.comment_txt)
    TextView commentTxt;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.practice_from_txt)
    TextView practiceFromTxt;
    @BindView(R.id.video_text)
    TextView videoText;
    @BindView(R.id.collect_text)
    TextView collectText;
    @BindView(R.id.bottom_operate_rl)
    RelativeLayout bottomOperateRl;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.header_img)
    ImageView headerImg;
    private LoadingPopupView loadingView;
    /**
     * 0 when the intent has no ID, and that 0 is still sent to the presenter.
     */
    private int paramId;
    /**
     * Null until a what 1 message arrives; the collect tap and what 2 both depend on it.
     */
    private CollectExerciseDetailEntity currentParseEntity;
    /**
     * Callers use this helper so the ID is stored under EXTRA_ID, the key initData reads.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, CollectDetailActivity.class);
        intent.putExtra(CollectDetailActivity.EXTRA_ID, id);
        context.startActivity(intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_collect_detail;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        paramId=getIntent().getIntExtra(EXTRA_ID,0);
        // The detail is shown only when a what 1 message arrives; nothing is rendered before that.
        mPresenter.getExerciseBankInfo(Message.obtain(this,new Object[]{paramId}));
        backImg.setOnClickListener(this);
        collectText.setOnClickListener(this);
        videoText.setOnClickListener(this);
    }
    @Override
    public CollectListPresenter obtainPresenter() {
        return new CollectListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
    @Override
    public void showLoading() {
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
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
                // Stored first because initViewData reads only this field.
                currentParseEntity=(CollectExerciseDetailEntity)message.obj;
                initViewData();
                break;
            case 2:
                // what 2 carries the collect result, whose message is shown as a snackbar.
                ExerciseCollectResultEntity resultEntity = (ExerciseCollectResultEntity) message.obj;
                ArtUtils.snackbarText(resultEntity.collect_message);
                collectText.setSelected(resultEntity.isCollect());
                // Copying the new status into the entity makes the next tap choose the opposite
                // operation.
                currentParseEntity.collect_status=resultEntity.collect_status;
                // Posted after the local state is updated, so event bus subscribers learn that the
                // collection changed.
                EventBus.getDefault().post(new CollectEvent());
                break;
        }
    }
    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.collect_text:
                // The operation type is derived from the current status, so one button both
                // collects and uncollects. Until the detail is loaded the tap does nothing.
                if (currentParseEntity != null)
                    mPresenter.collectExerciseBank(Message.obtain(this,new Object[]{currentParseEntity.exercise_bank_id,currentParseEntity.getCollectNextOperateType()}));
                break;

        }
    }
    private void initViewData() {
        // The title is set even when no entity is present.
        titleTxt.setText("题目解析");
        if (currentParseEntity != null) {
            if (!TextUtils.isEmpty(currentParseEntity.subject)) {
                // The subject is rendered as HTML, with an MImageGetter bound to the subject view
                // loading its images, and only when the subject is not empty.
                subjectTxt.setText(Html.fromHtml(currentParseEntity.getSubjectWithReplacePBR(), new MImageGetter(subjectTxt, this), null));
            }
            // Fill-in-the-blank answers go through LatexUtil and RichText; every other type
            // renders the answer field as HTML.
            if (currentParseEntity.isCompletion()) {
                /******************** 填空题 *******************/
                RichText.fromHtml(LatexUtil.analysisLatex(this,currentParseEntity.fill_answer_check,0)).with(this).into(answerRightTxt, null);
            } else {
                answerRightTxt.setText(Html.fromHtml(currentParseEntity.answer, new MImageGetter(answerRightTxt, this), null));
            }
            if (currentParseEntity.optionList != null && currentParseEntity.optionList.size() > 0) {
                // Each option inflates its own row and appends it to optionLl, so the rows follow
                // the list order.
                for (ExerciseOptionEntity optionEntity : currentParseEntity.optionList) {
                    View view = getLayoutInflater().inflate(R.layout.layout_parse_option, null);
                    TextView indexTxt = view.findViewById(R.id.index_txt);
                    TextView contentTxt = view.findViewById(R.id.content_txt);
                    ImageView rightImg = view.findViewById(R.id.right_img);
                    // The tick stays hidden unless this option is the correct answer.
                    rightImg.setVisibility(View.GONE);
                    // The index is shown with "、" after it, e.g. "A、".
                    indexTxt.setText(optionEntity.index + "、");
                    if (!TextUtils.isEmpty(optionEntity.content)) {
                        contentTxt.setText(Html.fromHtml(optionEntity.getContentWithReplacePBR(), new MImageGetter(contentTxt, this), null));
                    }
                    // The user's choice turns red first, and the correct-answer check comes after
                    // it, so when my_answer and answer are both "A" the row ends green with the
                    // tick shown.
                    if (optionEntity.index.equals(currentParseEntity.my_answer)) {
                        indexTxt.setTextColor(getResources().getColor(R.color.error));
                        contentTxt.setTextColor(getResources().getColor(R.color.error));
                    }
                    if (optionEntity.index.equals(currentParseEntity.answer)) {
                        indexTxt.setTextColor(getResources().getColor(R.color.right));
                        contentTxt.setTextColor(getResources().getColor(R.color.right));
                        rightImg.setVisibility(View.VISIBLE);
                    }
                    optionLl.addView(view);
                }
            }
            // "<p><br></p>" is treated as empty, so an analysis holding only that markup leaves
            // its section untouched.
            if (!TextUtils.isEmpty(currentParseEntity.analysis) && !currentParseEntity.analysis.equals("<p><br></p>")) {
                analysisLayout.setVisibility(View.VISIBLE);
                analysisTxt.setText(Html.fromHtml(currentParseEntity.analysis, new MImageGetter(analysisTxt, this), null));
            }
            if (!TextUtils.isEmpty(currentParseEntity.explains) && !currentParseEntity.explains.equals("<p><br></p>")) {
                explainsLayout.setVisibility(View.VISIBLE);
                explainsTxt.setText(Html.fromHtml(currentParseEntity.explains, new MImageGetter(explainsTxt, this), null));
            }
            if (!TextUtils.isEmpty(currentParseEntity.comment) && !currentParseEntity.comment.equals("<p><br></p>")) {
                commentLayout.setVisibility(View.VISIBLE);
                commentTxt.setText(Html.fromHtml(currentParseEntity.comment, new MImageGetter(commentTxt, this), null));
            }
            // The source is shown as plain text, not HTML, and the view is hidden when it is
            // empty.
            if (!TextUtils.isEmpty(currentParseEntity.resource)) {
                practiceFromTxt.setVisibility(View.VISIBLE);
                practiceFromTxt.setText(currentParseEntity.resource);
            } else {
                practiceFromTxt.setVisibility(View.GONE);
            }

            // The video button is shown only when a video path exists.
            if (!TextUtils.isEmpty(currentParseEntity.explain_video_path)) {
                videoText.setVisibility(View.VISIBLE);
            } else {
                videoText.setVisibility(View.GONE);
            }
            // The selected state tracks whether the exercise is collected, matching the state that
            // later what 2 messages set.
            collectText.setSelected(currentParseEntity.isCollected());
        }
    }
}
