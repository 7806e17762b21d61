/*
 * Connects the fragment's view fields to the inflated layout: the constructor looks up each view
 * by ID and assigns it into the fragment, and unbind sets all of those fields back to null. The
 * fragment creates an instance through ButterKnife.bind in initView and calls unbind from
 * onDestroyView, so the views are reachable only between those two calls. The target reference is
 * cleared on unbind, so a second unbind call fails.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class AssignmentPracticeParseFragment_ViewBinding implements Unbinder {
  private AssignmentPracticeParseFragment target;

  /**
   * Each lookup is required, so a layout missing one of these IDs, or holding a view of another
   * type under it, makes the constructor throw. The quoted field name is the description used in
   * that error.
   */
  public AssignmentPracticeParseFragment_ViewBinding(AssignmentPracticeParseFragment target,
      View source) {
    this.target = target;

    target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.subject_txt, "field 'subjectTxt'", TextView.class);
    target.optionLl = Utils.findRequiredViewAsType(source, R.id.option_ll, "field 'optionLl'", LinearLayout.class);
    target.answerRightTxt = Utils.findRequiredViewAsType(source, R.id.answer_right_txt, "field 'answerRightTxt'", TextView.class);
    target.answerStatusImg = Utils.findRequiredViewAsType(source, R.id.answer_status_img, "field 'answerStatusImg'", ImageView.class);
    target.answerStatusTxt = Utils.findRequiredViewAsType(source, R.id.answer_status_txt, "field 'answerStatusTxt'", TextView.class);
    target.answerTimeTxt = Utils.findRequiredViewAsType(source, R.id.answer_time_txt, "field 'answerTimeTxt'", TextView.class);
    target.analysisTxt = Utils.findRequiredViewAsType(source, R.id.analysis_txt, "field 'analysisTxt'", TextView.class);
    target.explainsTxt = Utils.findRequiredViewAsType(source, R.id.explains_txt, "field 'explainsTxt'", TextView.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'commentTxt'", TextView.class);
    target.analysisLayout = Utils.findRequiredViewAsType(source, R.id.analysis_layout, "field 'analysisLayout'", LinearLayout.class);
    target.explainsLayout = Utils.findRequiredViewAsType(source, R.id.explains_layout, "field 'explainsLayout'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.myAnswerTxt = Utils.findRequiredViewAsType(source, R.id.my_answer_txt, "field 'myAnswerTxt'", TextView.class);
    target.myAnswerImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_answer_img_recycler_view, "field 'myAnswerImgRecyclerView'", RecyclerView.class);
    target.myAnswerLl = Utils.findRequiredViewAsType(source, R.id.my_answer_ll, "field 'myAnswerLl'", LinearLayout.class);
    target.choiceAnswerLl = Utils.findRequiredViewAsType(source, R.id.choice_answer_ll, "field 'choiceAnswerLl'", LinearLayout.class);
    target.teacherAnswerTxt = Utils.findRequiredViewAsType(source, R.id.teacher_answer_txt, "field 'teacherAnswerTxt'", TextView.class);
    target.teacherAnswerImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_answer_img_recycler_view, "field 'teacherAnswerImgRecyclerView'", RecyclerView.class);
    target.teacherAnswerLl = Utils.findRequiredViewAsType(source, R.id.teacher_answer_ll, "field 'teacherAnswerLl'", RelativeLayout.class);
    target.myAnswerDescTxt = Utils.findRequiredViewAsType(source, R.id.my_answer_desc_txt, "field 'myAnswerDescTxt'", TextView.class);
    // Only this field is typed as plain View, so it is found without a type check.
    target.teacherAnswerLine = Utils.findRequiredView(source, R.id.teacher_answer_line, "field 'teacherAnswerLine'");
    target.teacherAnswerLabel = Utils.findRequiredViewAsType(source, R.id.teacher_answer_label, "field 'teacherAnswerLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AssignmentPracticeParseFragment target = this.target;
    // The target reference doubles as a flag: once it is null, the bindings were already released
    // and a repeated unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding keeps no link to the
    // fragment even if a later step fails.
    this.target = null;

    // Setting every field to null means the fragment no longer holds the destroyed view tree, and
    // any later use of a field fails fast with a null reference.
    target.subjectTxt = null;
    target.optionLl = null;
    target.answerRightTxt = null;
    target.answerStatusImg = null;
    target.answerStatusTxt = null;
    target.answerTimeTxt = null;
    target.analysisTxt = null;
    target.explainsTxt = null;
    target.commentTxt = null;
    target.analysisLayout = null;
    target.explainsLayout = null;
    target.commentLayout = null;
    target.myAnswerTxt = null;
    target.myAnswerImgRecyclerView = null;
    target.myAnswerLl = null;
    target.choiceAnswerLl = null;
    target.teacherAnswerTxt = null;
    target.teacherAnswerImgRecyclerView = null;
    target.teacherAnswerLl = null;
    target.myAnswerDescTxt = null;
    target.teacherAnswerLine = null;
    target.teacherAnswerLabel = null;
  }
}
