/*
 * Links each annotated view field of PracticeParseFragment to its view in the inflated layout, and
 * clears the fields again on unbind. The constructor looks up every id in source and stops at the
 * first one that is missing or of the wrong type. unbind clears target first, so a second call is
 * detected and throws.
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

public class PracticeParseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PracticeParseFragment target;

  /**
   * Every lookup runs against source, the root view inflated in initView. A field that cannot be
   * found makes the whole bind fail instead of leaving that field null.
   */
  public PracticeParseFragment_ViewBinding(PracticeParseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in source or the view is not of the given
    // class. The quoted field name goes into that error message.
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
    // teacherAnswerLine is a plain View, so only its presence is checked, not its type.
    target.teacherAnswerLine = Utils.findRequiredView(source, R.id.teacher_answer_line, "field 'teacherAnswerLine'");
    target.teacherAnswerLabel = Utils.findRequiredViewAsType(source, R.id.teacher_answer_label, "field 'teacherAnswerLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so target can be cleared before the fields are reset.
    PracticeParseFragment target = this.target;
    // Calling unbind a second time fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every bound field drops the fragment's references to the destroyed view tree,
    // while the fragment object itself can live on.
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
