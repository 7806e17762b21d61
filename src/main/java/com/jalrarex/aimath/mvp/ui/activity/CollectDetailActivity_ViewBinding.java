/*
 * Binds the views of the collected-exercise detail layout into the fields of
 * CollectDetailActivity, and clears them again. The one-argument constructor searches the activity
 * window's decor view and hands it to the two-argument constructor. That constructor fills all 17
 * fields through Utils.findRequiredViewAsType, which fails right away if a layout id is missing or
 * has another view type. unbind nulls the same 17 fields and may run only once per binding.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class CollectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It serves as the marker that tells whether the
   * bindings are still live.
   */
  private CollectDetailActivity target;

  @UiThread
  public CollectDetailActivity_ViewBinding(CollectDetailActivity target) {
    // Uses the whole window content as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectDetailActivity_ViewBinding(CollectDetailActivity target, View source) {
    // Stored first so that unbind can later reach the same activity whose fields are filled here.
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or is not an
    // ImageView, TextView, LinearLayout or RelativeLayout as requested.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'headerImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.practiceFromTxt = Utils.findRequiredViewAsType(source, R.id.practice_from_txt, "field 'practiceFromTxt'", TextView.class);
    target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.subject_txt, "field 'subjectTxt'", TextView.class);
    target.optionLl = Utils.findRequiredViewAsType(source, R.id.option_ll, "field 'optionLl'", LinearLayout.class);
    target.answerRightTxt = Utils.findRequiredViewAsType(source, R.id.answer_right_txt, "field 'answerRightTxt'", TextView.class);
    target.answerRightRl = Utils.findRequiredViewAsType(source, R.id.answer_right_rl, "field 'answerRightRl'", RelativeLayout.class);
    target.analysisTxt = Utils.findRequiredViewAsType(source, R.id.analysis_txt, "field 'analysisTxt'", TextView.class);
    target.analysisLayout = Utils.findRequiredViewAsType(source, R.id.analysis_layout, "field 'analysisLayout'", LinearLayout.class);
    target.explainsTxt = Utils.findRequiredViewAsType(source, R.id.explains_txt, "field 'explainsTxt'", TextView.class);
    target.explainsLayout = Utils.findRequiredViewAsType(source, R.id.explains_layout, "field 'explainsLayout'", LinearLayout.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.comment_txt, "field 'commentTxt'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.videoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'videoText'", TextView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
    target.bottomOperateRl = Utils.findRequiredViewAsType(source, R.id.bottom_operate_rl, "field 'bottomOperateRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the stored reference before clearing the fields. Because
    // of this, a second unbind call finds null and throws instead of clearing twice.
    CollectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, so the activity keeps no view references
    // after unbinding.
    target.headerImg = null;
    target.titleTxt = null;
    target.practiceFromTxt = null;
    target.subjectTxt = null;
    target.optionLl = null;
    target.answerRightTxt = null;
    target.answerRightRl = null;
    target.analysisTxt = null;
    target.analysisLayout = null;
    target.explainsTxt = null;
    target.explainsLayout = null;
    target.commentTxt = null;
    target.commentLayout = null;
    target.backImg = null;
    target.videoText = null;
    target.collectText = null;
    target.bottomOperateRl = null;
  }
}
