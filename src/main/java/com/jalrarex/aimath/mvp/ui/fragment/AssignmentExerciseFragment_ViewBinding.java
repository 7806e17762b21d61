/*
 * Binds the fragment's seven view fields by looking up their ids in the inflated layout, and
 * clears them again on unbind. The fragment's initView creates this binding through
 * ButterKnife.bind, and onDestroyView undoes it.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class AssignmentExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target marks a binding that is already
   * released.
   */
  private AssignmentExerciseFragment target;

  @UiThread
  public AssignmentExerciseFragment_ViewBinding(AssignmentExerciseFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing an id, or holding the wrong view type, makes
    // construction throw with the quoted field name in the message.
    target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.subject_txt, "field 'subjectTxt'", TextView.class);
    target.optionLl = Utils.findRequiredViewAsType(source, R.id.option_ll, "field 'optionLl'", LinearLayout.class);
    target.faqHintTxt = Utils.findRequiredViewAsType(source, R.id.faq_hint_txt, "field 'faqHintTxt'", TextView.class);
    target.passAnswerImg = Utils.findRequiredViewAsType(source, R.id.pass_answer_img, "field 'passAnswerImg'", ImageView.class);
    target.uploadAnswerImg = Utils.findRequiredViewAsType(source, R.id.upload_answer_img, "field 'uploadAnswerImg'", ImageView.class);
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faq_layout, "field 'faqLayout'", RelativeLayout.class);
    target.img_recycler_view = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'img_recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssignmentExerciseFragment target = this.target;
    // A second call fails here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // fragment once unbind returns.
    this.target = null;

    target.subjectTxt = null;
    target.optionLl = null;
    target.faqHintTxt = null;
    target.passAnswerImg = null;
    target.uploadAnswerImg = null;
    target.faqLayout = null;
    target.img_recycler_view = null;
  }
}
