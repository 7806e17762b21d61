/*
 * Shows the worked review of one exercise: the question, the student's answer, the correct answer,
 * whether it was right, the time spent, and optional analysis, explanation and comment sections.
 * The entity comes from the constructor or, after re-creation, from the arguments bundle read in
 * initView. initView inflates and binds the views, and initData then fills them through
 * initViewData, so binding has to come first. The answer area branches three ways:
 * fill-in-the-blank answers rendered from LaTeX, free-response answers shown as image lists with
 * the teacher's marking, and choice questions built as one inflated row per option.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tianshaokai.mathkeyboard.utils.LatexUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.mvp.model.entity.ExerciseExplainEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseOptionEntity;
import com.jalrarex.aimath.mvp.presenter.PracticeParsePresenter;
import com.jalrarex.aimath.mvp.ui.adapter.FaqAnswerImageAdapter;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.utils.ArtUtils;

public class PracticeParseFragment extends BaseFragment<PracticeParsePresenter> {

    /**
     * The exercise being shown. While it is null, initViewData changes no view and the layout
     * shows as inflated.
     */
    private ExerciseExplainEntity mPracticeParseEntity;

    @BindView(R.id.subject_txt)
    TextView subjectTxt;
    @BindView(R.id.option_ll)
    LinearLayout optionLl;
    @BindView(R.id.choice_answer_ll)
    LinearLayout choiceAnswerLl;
    @BindView(R.id.answer_right_txt)
    TextView answerRightTxt;
    @BindView(R.id.answer_status_img)
    ImageView answerStatusImg;
    @BindView(R.id.answer_status_txt)
    TextView answerStatusTxt;
    @BindView(R.id.answer_time_txt)
    TextView answerTimeTxt;
    @BindView(R.id.analysis_txt)
    TextView analysisTxt;
    @BindView(R.id.explains_txt)
    TextView explainsTxt;
    @BindView(R.id.comment_txt)
    TextView commentTxt;
    @BindView(R.id.analysis_layout)
    LinearLayout analysisLayout;
    @BindView(R.id.explains_layout)
    LinearLayout explainsLayout;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.my_answer_txt)
    TextView myAnswerTxt;
    @BindView(R.id.my_answer_img_recycler_view)
    RecyclerView myAnswerImgRecyclerView;
    @BindView(R.id.my_answer_desc_txt)
    TextView myAnswerDescTxt;
    @BindView(R.id.my_answer_ll)
    LinearLayout myAnswerLl;
    @BindView(R.id.teacher_answer_line)
    View teacherAnswerLine;
    @BindView(R.id.teacher_answer_txt)
    TextView teacherAnswerTxt;
    @BindView(R.id.teacher_answer_img_recycler_view)
    RecyclerView teacherAnswerImgRecyclerView;
    @BindView(R.id.teacher_answer_ll)
    RelativeLayout teacherAnswerLl;
    @BindView(R.id.teacher_answer_label)
    TextView teacherAnswerLabel;
    /**
     * Set by ButterKnife.bind in initView and used by onDestroyView, so onDestroyView relies on
     * initView having run.
     */
    Unbinder unbinder;

    //学生和教师的答案图片adapter
    private FaqAnswerImageAdapter studentAnswerImageAdapter;
    /**
     * Each adapter is created only in the free-response branch, and only when there are pictures
     * to show; otherwise it stays null.
     */
    private FaqAnswerImageAdapter teacherAnswerImageAdapter;


    /**
     * Leaves mPracticeParseEntity null, so initView has to recover it from the arguments.
     */
    public PracticeParseFragment() {
    }

    /**
     * The entity is kept in the arguments too, so a fragment that the system re-creates with the
     * no-argument constructor takes it back in initView.
     */
    public PracticeParseFragment(ExerciseExplainEntity practiceParseEntity) {
        // The field is set here as well as in the bundle, so initView skips reading the bundle for
        // the instance built this way.
        mPracticeParseEntity = practiceParseEntity;
        Bundle arguments = new Bundle();
        // The key "practiceParseEntity" must match the one read in initView, and the entity must
        // be Serializable for putSerializable.
        arguments.putSerializable("practiceParseEntity", practiceParseEntity);
        setArguments(arguments);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field set by the constructor takes precedence; the bundle is read only when the
        // field is still null.
        if (mPracticeParseEntity == null && getArguments() != null) {
            mPracticeParseEntity = (ExerciseExplainEntity) getArguments().getSerializable("practiceParseEntity");
        }
        // With a null parent, the root's layout parameters in the XML are not resolved against
        // container.
        View v = inflater.inflate(R.layout.fragment_practice_parse, null);
        // Binding must happen before initViewData, which writes to every bound field.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewData();

    }

    /**
     * Fills the bound views from mPracticeParseEntity. The first if/else chain chooses how the
     * student's answer is shown by question kind. The steps after it (correct answer, status, time
     * and the three optional sections) run for every kind.
     */
    private void initViewData() {
        if (mPracticeParseEntity != null) {
            // The subject HTML passes through getSubjectWithReplacePBR before parsing, and
            // MImageGetter is handed each image source found in it so pictures render inside
            // subjectTxt.
            if (!TextUtils.isEmpty(mPracticeParseEntity.subject))
                subjectTxt.setText(Html.fromHtml(mPracticeParseEntity.getSubjectWithReplacePBR(), new MImageGetter(subjectTxt, mContext), null));

            //配置my answer
            if (mPracticeParseEntity.isCompletion()) {
                //填空题,使用LatexUtil解析
                myAnswerLl.setVisibility(View.VISIBLE);
                // The "no answer" description is hidden because a blank always shows its text
                // answer, even an empty one.
                myAnswerDescTxt.setVisibility(View.GONE);
                myAnswerTxt.setVisibility(View.VISIBLE);
                // The answer is wrapped in "$$" so LatexUtil parses the whole of it as one
                // formula. For example, "x^2" becomes "$$x^2$$". The HTML it returns is rendered
                // through MImageGetter. An unanswered blank shows nothing.
                String answerLatex = "$$" + (mPracticeParseEntity.my_answer == null ? "" : mPracticeParseEntity.my_answer) + "$$";

                String student_answer = LatexUtil.analysisLatex(getContext(), answerLatex, 0);

                // LatexUtil returns HTML, which is rendered the same way as the subject.
                myAnswerTxt.setText(Html.fromHtml(student_answer, new MImageGetter(myAnswerTxt, getContext()), null));
                // Only free-response answers use the picture list.
                myAnswerImgRecyclerView.setVisibility(View.GONE);

            } else if (mPracticeParseEntity.isFreeResponseQuestion()) {
                //解答题

                //没有选项
                choiceAnswerLl.setVisibility(View.GONE);
                // A free-response answer is made of pictures, so the text view is hidden.
                myAnswerTxt.setVisibility(View.GONE);
                myAnswerLl.setVisibility(View.VISIBLE);

                // Having at least one student picture counts as answered. A null or empty list
                // goes to the else branch, which shows the description and hides the teacher
                // section.
                if (mPracticeParseEntity.student_explain_pic != null && mPracticeParseEntity.student_explain_pic.size() > 0) {
                    myAnswerDescTxt.setVisibility(View.GONE);
                    myAnswerImgRecyclerView.setVisibility(View.VISIBLE);
                    //已作答
                    //配置我的答案
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    //设置横向列表
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ArtUtils.configRecyclerView(myAnswerImgRecyclerView, linearLayoutManager);
                    studentAnswerImageAdapter = new FaqAnswerImageAdapter(mPracticeParseEntity.student_explain_pic, true);
                    myAnswerImgRecyclerView.setAdapter(studentAnswerImageAdapter);

                    //已作答
                    teacherAnswerLl.setVisibility(View.VISIBLE);
                    //判作结果
                    if (mPracticeParseEntity.getCorrectResult() != null) {
                        // The correct-result map gives the label text under "label". "color" and
                        // "icon" hold resource ids as strings, which are turned into ints with
                        // Integer.parseInt. Label and color are read every time; the icon only
                        // when present.
                        teacherAnswerTxt.setText(mPracticeParseEntity.getCorrectResult().get("label").toString());
                        teacherAnswerTxt.setTextColor(getResources().getColor(Integer.parseInt(mPracticeParseEntity.getCorrectResult().get("color").toString())));
                        if (mPracticeParseEntity.getCorrectResult().get("icon") != null) {
                            Drawable drawable = getResources().getDrawable(Integer.parseInt(mPracticeParseEntity.getCorrectResult().get("icon").toString()));
                            // Puts the icon at the left of the text at its own intrinsic size.
                            teacherAnswerTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        if (!TextUtils.isEmpty(mPracticeParseEntity.teacher_evaluate)){
                            // The teacher's evaluation is appended to the label after a comma, so
                            // a label "L" with evaluation "E" shows "L,E".
                            teacherAnswerTxt.setText(teacherAnswerTxt.getText().toString()+","+mPracticeParseEntity.teacher_evaluate);
                        }
                        // Teacher pictures are set up only when the correct-result map exists and
                        // there is at least one picture. Otherwise this list keeps the visibility
                        // the layout gives it.
                        if (mPracticeParseEntity.teacher_judge_pic != null && mPracticeParseEntity.teacher_judge_pic.size() > 0) {
                            teacherAnswerImgRecyclerView.setVisibility(View.VISIBLE);
                            //设置老师批改的图片
                            LinearLayoutManager teacherLinearLayoutManager = new LinearLayoutManager(getContext());
                            //设置横向列表
                            teacherLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ArtUtils.configRecyclerView(teacherAnswerImgRecyclerView, teacherLinearLayoutManager);
                            teacherAnswerImageAdapter = new FaqAnswerImageAdapter(mPracticeParseEntity.teacher_judge_pic, true);
                            teacherAnswerImgRecyclerView.setAdapter(teacherAnswerImageAdapter);
                        }
                    }
                } else {
                    // Shown for an unanswered free-response question. Its text comes from the
                    // layout.
                    myAnswerDescTxt.setVisibility(View.VISIBLE);
                    //未作答
                    teacherAnswerLl.setVisibility(View.GONE);
                }
            } else {
                //选择题
                if (mPracticeParseEntity.optionList != null && mPracticeParseEntity.optionList.size() > 0) {
                    for (ExerciseOptionEntity optionEntity : mPracticeParseEntity.optionList) {
                        // Inflated without a parent. addView then gives the row LinearLayout's
                        // default layout parameters, and rows appear in optionList order.
                        View v = getLayoutInflater().inflate(R.layout.layout_parse_option, null);
                        TextView indexTxt = v.findViewById(R.id.index_txt);
                        TextView contentTxt = v.findViewById(R.id.content_txt);
                        ImageView rightImg = v.findViewById(R.id.right_img);
                        // The check mark is hidden first, so only the correct option's row shows
                        // it.
                        rightImg.setVisibility(View.GONE);
                        // The index is followed by "、", so "A" shows as "A、".
                        indexTxt.setText(optionEntity.index + "、");
                        if (!TextUtils.isEmpty(optionEntity.content))
                            contentTxt.setText(Html.fromHtml(optionEntity.getContentWithReplacePBR(), new MImageGetter(contentTxt, getContext()), null));
                        // The order of these two checks decides the colour. The student's pick is
                        // coloured as an error first, and the correct option then overrides it.
                        // With answer "B": if my_answer is "A", row A turns red and row B green;
                        // if my_answer is "B", row B ends green with the check mark.
                        if (optionEntity.index.equals(mPracticeParseEntity.my_answer)) {
                            indexTxt.setTextColor(getResources().getColor(R.color.error));
                            contentTxt.setTextColor(getResources().getColor(R.color.error));
                        }
                        if (optionEntity.index.equals(mPracticeParseEntity.answer)) {
                            indexTxt.setTextColor(getResources().getColor(R.color.right));
                            contentTxt.setTextColor(getResources().getColor(R.color.right));
                            rightImg.setVisibility(View.VISIBLE);
                        }
                        optionLl.addView(v);
                    }
                }
            }

            // The correct answer is rendered as HTML for every kind of question.
            answerRightTxt.setText(Html.fromHtml(mPracticeParseEntity.answer, new MImageGetter(answerRightTxt, getContext()), null));

            // isCorrect alone picks the status text, its colour and the icon.
            if (mPracticeParseEntity.isCorrect()) {
                answerStatusTxt.setText("回答正确");
                answerStatusTxt.setTextColor(getResources().getColor(R.color.right));
                answerStatusImg.setImageResource(R.drawable.exercise_icon_answer_right);
            } else {
                answerStatusTxt.setText("回答错误");
                answerStatusTxt.setTextColor(getResources().getColor(R.color.error));
                answerStatusImg.setImageResource(R.drawable.exercise_icon_answer_error);
            }

            // use_time is shown as seconds; for example, 42 gives "答题用时：42秒".
            answerTimeTxt.setText("答题用时：" + mPracticeParseEntity.use_time + "秒");

            // A section is made visible only when its HTML is non-empty and is not exactly
            // "<p><br></p>", a paragraph holding only a line break. The explains and comment
            // sections below follow the same rule.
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

    /**
     * Does nothing; data reaches this fragment only through the constructor or the arguments.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public PracticeParsePresenter obtainPresenter() {
        // The presenter is built from the host activity's app component. No method here calls it.
        return new PracticeParsePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null, so initViewData must not run again until initView
        // binds a new view.
        unbinder.unbind();
    }
}
