/*
 * Shows the review of one assignment exercise: the question, the student's answer, the right
 * answer, whether it was right, the time used, and optional analysis, solution-idea and follow-up
 * sections. The exercise entity comes in through the constructor and is also put in the arguments,
 * so initView can take it back after re-creation, before it inflates and binds the layout.
 * initData then calls initViewData, which picks one of three answer displays by question type:
 * fill-in text, free-response pictures with teacher grading, or a list of choice options.
 * onDestroyView releases the bindings made in initView.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tianshaokai.mathkeyboard.utils.LatexUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.mvp.model.entity.AssignmentExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseOptionEntity;
import com.jalrarex.aimath.mvp.presenter.PracticeParsePresenter;
import com.jalrarex.aimath.mvp.ui.adapter.FaqAnswerImageAdapter;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.utils.ArtUtils;

/**
 * 作业习题解析fragment
 */
public class AssignmentPracticeParseFragment extends BaseFragment<PracticeParsePresenter> {

    /**
     * These view fields are package-private with no annotations here.
     * AssignmentPracticeParseFragment_ViewBinding, in the same package, assigns them during
     * ButterKnife.bind and sets them back to null in unbind, so they are only usable between
     * initView and onDestroyView.
     */
    TextView subjectTxt;//题目
    LinearLayout optionLl;//选择题选项
    TextView answerRightTxt;//正确答案
    ImageView answerStatusImg;//答题正确状态图标
    TextView answerStatusTxt;//答题状态描述：回答正确、回答错误
    TextView answerTimeTxt;//答题用时
    TextView analysisTxt;//题目解析
    TextView explainsTxt;//解题思路
    TextView commentTxt;//多问
    LinearLayout analysisLayout;//解析布局
    LinearLayout explainsLayout;//解题思路布局
    LinearLayout commentLayout;//多问布局
    TextView myAnswerTxt;//填空题答案
    RecyclerView myAnswerImgRecyclerView;//我的答案图片列表
    LinearLayout myAnswerLl;
    LinearLayout choiceAnswerLl;
    TextView teacherAnswerTxt;//老师评语
    RecyclerView teacherAnswerImgRecyclerView;//老师批改图片
    RelativeLayout teacherAnswerLl;
    TextView myAnswerDescTxt;
    View teacherAnswerLine;
    TextView teacherAnswerLabel;
    Unbinder unbinder;

    /**
     * Set by the one-arg constructor or restored from the arguments in initView; while it stays
     * null, initViewData changes nothing.
     */
    private AssignmentExerciseExplainEntity mPracticeParseEntity;
    /**
     * Created only for a free-response question that has student pictures; it keeps the adapter
     * alive while the RecyclerView shows it.
     */
    private FaqAnswerImageAdapter studentAnswerImageAdapter;
    private FaqAnswerImageAdapter teacherAnswerImageAdapter;

    /**
     * The entity is kept in the arguments Bundle too, so an instance that the system re-creates
     * through the no-arg constructor takes it back in initView.
     */
    public AssignmentPracticeParseFragment(AssignmentExerciseExplainEntity mPracticeParseEntity) {
        this.mPracticeParseEntity = mPracticeParseEntity;
        Bundle arguments = new Bundle();
        // The same key is read back in initView, so the two strings must stay equal or a
        // re-created fragment shows nothing.
        arguments.putSerializable("practiceParseEntity", mPracticeParseEntity);
        setArguments(arguments);
    }

    /**
     * A Fragment needs a public no-arg constructor to be instantiated. Here mPracticeParseEntity
     * comes from the arguments, if any, and without one initViewData leaves every view untouched.
     */
    public AssignmentPracticeParseFragment() {
    }

    /**
     * Data pushed by the presenter is ignored; the screen is filled only from
     * mPracticeParseEntity.
     */
    @Override
    public void setData(Object o) {
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reads the arguments only while the field is still null, so an instance built through the
        // one-arg constructor keeps the object it was handed rather than the Bundle's value.
        if (mPracticeParseEntity == null && getArguments() != null) {
            mPracticeParseEntity = (AssignmentExerciseExplainEntity) getArguments().getSerializable("practiceParseEntity");
        }
        View view=layoutInflater.inflate(R.layout.fragment_practice_parse,null);
        // bind fills every view field through the binding class, and initViewData dereferences
        // those fields, so it depends on this having run. The returned Unbinder is kept for
        // onDestroyView.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewData();
    }

    /**
     * Views that no branch touches keep whatever state the layout gives them. For example, a
     * fill-in question never changes choiceAnswerLl or teacherAnswerLl.
     */
    private void initViewData(){
        if (this.mPracticeParseEntity!=null){
            if (!TextUtils.isEmpty(mPracticeParseEntity.subject)) {
                // The check is on the raw subject, but what gets rendered is
                // getSubjectWithReplacePBR's result. MImageGetter supplies the images for img tags
                // in the HTML, tied to subjectTxt.
                subjectTxt.setText(Html.fromHtml(mPracticeParseEntity.getSubjectWithReplacePBR(), new MImageGetter(subjectTxt, mContext), null));
            }

            //按题型显示作答信息
            if (mPracticeParseEntity.isCompletion()) {
                //添加学生回答信息
                myAnswerLl.setVisibility(View.VISIBLE);
                // Fill-in answers are shown as text only, so the description line and the picture
                // list are both hidden.
                myAnswerDescTxt.setVisibility(View.GONE);
                myAnswerTxt.setVisibility(View.VISIBLE);
                // my_answer goes through LatexUtil.analysisLatex with 0 as the third argument, and
                // the resulting string is then rendered as HTML like the other fields.
                String myAnswer = LatexUtil.analysisLatex(getContext(), mPracticeParseEntity.my_answer, 0);
                myAnswerTxt.setText(Html.fromHtml(myAnswer, new MImageGetter(myAnswerTxt, getContext()), null));
                myAnswerImgRecyclerView.setVisibility(View.GONE);
            } else {
                // Free-response answers are pictures, so the choice block and the text answer are
                // hidden whatever happens next.
                if (mPracticeParseEntity.isFreeResponseQuestion()) {
                    choiceAnswerLl.setVisibility(View.GONE);
                    myAnswerTxt.setVisibility(View.GONE);
                    myAnswerLl.setVisibility(View.VISIBLE);
                    // With at least one student picture, the pictures and the teacher block are
                    // shown. With a null or empty list, only myAnswerDescTxt is shown and the
                    // teacher block is hidden.
                    if (mPracticeParseEntity.student_explain_pic != null && mPracticeParseEntity.student_explain_pic.size() > 0) {
                        //有答案图片则显示答案图片
                        myAnswerDescTxt.setVisibility(View.GONE);
                        myAnswerImgRecyclerView.setVisibility(View.VISIBLE);
                        // Each strip gets its own horizontal LinearLayoutManager, because a
                        // RecyclerView can hold only one layout manager.
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
                        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ArtUtils.configRecyclerView(myAnswerImgRecyclerView, mLinearLayoutManager);
                        studentAnswerImageAdapter = new FaqAnswerImageAdapter(mPracticeParseEntity.student_explain_pic, true);
                        myAnswerImgRecyclerView.setAdapter(studentAnswerImageAdapter);
                        //显示老师评价
                        teacherAnswerLl.setVisibility(View.VISIBLE);
                        // The correct-result map supplies "label" as the text, plus "color" and
                        // "icon" as resource IDs stored as strings and parsed with
                        // Integer.parseInt. If the map is null, the whole grading block, including
                        // teacher pictures, is left as the layout has it.
                        if (mPracticeParseEntity.getCorrectResult() != null) {
                            teacherAnswerTxt.setText(mPracticeParseEntity.getCorrectResult().get("label").toString());
                            teacherAnswerTxt.setTextColor(getResources().getColor(Integer.parseInt(mPracticeParseEntity.getCorrectResult().get("color").toString())));
                            // The icon is optional; without it no compound drawable is set, while
                            // the color is read unconditionally.
                            if (mPracticeParseEntity.getCorrectResult().get("icon") != null) {
                                Drawable drawable = getResources().getDrawable(Integer.parseInt(mPracticeParseEntity.getCorrectResult().get("icon").toString()));
                                teacherAnswerTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            }
                            if (!TextUtils.isEmpty(mPracticeParseEntity.teacher_evaluate)) {
                                // The evaluation is appended after a comma: label "L" and
                                // evaluation "E" give "L,E".
                                teacherAnswerTxt.setText(teacherAnswerTxt.getText().toString() + "," + mPracticeParseEntity.teacher_evaluate);
                            }
                            if (mPracticeParseEntity.teacher_judge_pic != null && mPracticeParseEntity.teacher_judge_pic.size() > 0) {
                                //显示老师批改图片
                                teacherAnswerImgRecyclerView.setVisibility(View.VISIBLE);
                                LinearLayoutManager teacherAnswerLinearLayoutManager = new LinearLayoutManager(getContext());
                                teacherAnswerLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                ArtUtils.configRecyclerView(teacherAnswerImgRecyclerView, teacherAnswerLinearLayoutManager);
                                teacherAnswerImageAdapter = new FaqAnswerImageAdapter(mPracticeParseEntity.teacher_judge_pic, true);
                                teacherAnswerImgRecyclerView.setAdapter(teacherAnswerImageAdapter);
                            }
                        }
                    } else {
                        myAnswerDescTxt.setVisibility(View.VISIBLE);
                        teacherAnswerLl.setVisibility(View.GONE);
                    }
                } else {
                    // A null or empty option list adds no rows, leaving optionLl as inflated.
                    if (mPracticeParseEntity.optionList != null && mPracticeParseEntity.optionList.size() > 0) {
                        //添加题目选项
                        for (ExerciseOptionEntity entity : mPracticeParseEntity.optionList) {
                            // Each row is inflated with a null parent and then appended to
                            // optionLl; existing children are never removed, so each call adds a
                            // full set of rows.
                            View optionView = getLayoutInflater().inflate(R.layout.layout_parse_option, null);
                            TextView indexTxt = optionView.findViewById(R.id.index_txt);
                            TextView contentTxt = optionView.findViewById(R.id.content_txt);
                            ImageView rightImg = optionView.findViewById(R.id.right_img);
                            rightImg.setVisibility(View.GONE);
                            indexTxt.setText(entity.index + "、");
                            if (!TextUtils.isEmpty(entity.content)) {
                                contentTxt.setText(Html.fromHtml(entity.getContentWithReplacePBR(), new MImageGetter(contentTxt, getContext()), null));
                            }
                            // The student's choice is painted with the error color first, and the
                            // correct option is painted after it. If my_answer is "B" and answer
                            // is "C", B shows in the error color and C in the right color with its
                            // tick. If both are "C", the second check overwrites the first, so C
                            // shows only as right.
                            if (entity.index.equals(mPracticeParseEntity.my_answer)) {
                                //我的答案
                                indexTxt.setTextColor(getResources().getColor(R.color.error));
                                contentTxt.setTextColor(getResources().getColor(R.color.error));
                            }
                            if (entity.index.equals(mPracticeParseEntity.answer)) {
                                //正确答案
                                indexTxt.setTextColor(getResources().getColor(R.color.right));
                                contentTxt.setTextColor(getResources().getColor(R.color.right));
                                rightImg.setVisibility(View.VISIBLE);
                            }
                            optionLl.addView(optionView);
                        }
                    }
                }
            }
            // The correct answer is rendered for every question type, not just choices.
            answerRightTxt.setText(Html.fromHtml(mPracticeParseEntity.answer, new MImageGetter(answerRightTxt, getContext()), null));
            // The status text and icon come only from isCorrect, independent of which branch above
            // ran.
            if (mPracticeParseEntity.isCorrect()) {
                answerStatusTxt.setText("回答正确");
                answerStatusTxt.setTextColor(getResources().getColor(R.color.right));
                answerStatusImg.setImageResource(R.drawable.exercise_icon_answer_right);
            } else {
                answerStatusTxt.setText("回答错误");
                answerStatusTxt.setTextColor(getResources().getColor(R.color.error));
                answerStatusImg.setImageResource(R.drawable.exercise_icon_answer_error);
            }
            // For example, use_time 45 gives "答题用时：45秒".
            answerTimeTxt.setText("答题用时：" + mPracticeParseEntity.use_time + "秒");
            // Each optional section is revealed only when its HTML is non-empty and is not exactly
            // the empty-paragraph markup "<p><br></p>"; otherwise its layout keeps the visibility
            // it was inflated with.
            if (!TextUtils.isEmpty(mPracticeParseEntity.analysis) && !mPracticeParseEntity.analysis.equals("<p><br></p>")) {
                analysisLayout.setVisibility(View.VISIBLE);
                analysisTxt.setText(Html.fromHtml(mPracticeParseEntity.analysis, new MImageGetter(analysisTxt, getContext()), null));
            }
            if (!TextUtils.isEmpty(mPracticeParseEntity.explains) && !mPracticeParseEntity.explains.equals("<p><br></p>")) {
                explainsLayout.setVisibility(View.VISIBLE);
                explainsTxt.setText(Html.fromHtml(mPracticeParseEntity.explains, new MImageGetter(explainsTxt, getContext()), null));
            }
            if (!TextUtils.isEmpty(mPracticeParseEntity.comment) && !mPracticeParseEntity.comment.equals("<p><br></p>")) {
                commentLayout.setVisibility(View.VISIBLE);
                commentTxt.setText(Html.fromHtml(mPracticeParseEntity.comment, new MImageGetter(commentTxt, getContext()), null));
            }
        }
    }

    @Override
    public PracticeParsePresenter obtainPresenter() {
        // The presenter is built from the application component reached through the host activity.
        return new PracticeParsePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound field to null, and a second call throws, so this must run once
        // per successful bind.
        unbinder.unbind();
    }
}
