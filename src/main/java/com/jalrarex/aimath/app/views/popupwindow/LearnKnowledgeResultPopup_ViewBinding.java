/*
 * Copies each view found under source into the popup's package-visible fields and keeps the popup
 * as target, so unbind() can null those same fields later. Binding must happen before the popup
 * touches any of these fields, and after unbind() this binder cannot be used again.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

/**
 * Fills LearnKnowledgeResultPopup's view fields from popup_result_learn_knowledge. Every id is
 * required, so a layout lacking one throws at bind time. The three buttons get their click
 * listener from the popup itself.
 */
public class LearnKnowledgeResultPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which is how a repeated unbind is
   * detected.
   */
  private LearnKnowledgeResultPopup target;

  /**
   * Uses the popup as both target and view root, so its layout must already be inflated into it.
   */
  @UiThread
  public LearnKnowledgeResultPopup_ViewBinding(LearnKnowledgeResultPopup target) {
    this(target, target);
  }

  @UiThread
  public LearnKnowledgeResultPopup_ViewBinding(LearnKnowledgeResultPopup target, View source) {
    this.target = target;

    // The quoted field text goes only into the exception message that names a missing or wrongly
    // typed view.
    target.accuracyTxt = Utils.findRequiredViewAsType(source, R.id.accuracy_txt, "field 'accuracyTxt'", TextView.class);
    target.totalTimeTxt = Utils.findRequiredViewAsType(source, R.id.total_time_txt, "field 'totalTimeTxt'", TextView.class);
    // The three buttons bind as ImageView, so their layout elements must be ImageView or a
    // subclass, or binding fails.
    target.checkParserBtn = Utils.findRequiredViewAsType(source, R.id.check_parser_btn, "field 'checkParserBtn'", ImageView.class);
    target.failureBtn = Utils.findRequiredViewAsType(source, R.id.failure_btn, "field 'failureBtn'", ImageView.class);
    target.practiceBtn = Utils.findRequiredViewAsType(source, R.id.practice_btn, "field 'practiceBtn'", ImageView.class);
    target.lightingEffectImg = Utils.findRequiredViewAsType(source, R.id.lighting_effect_img, "field 'lightingEffectImg'", ImageView.class);
    target.resultFlagImg = Utils.findRequiredViewAsType(source, R.id.result_flag_img, "field 'resultFlagImg'", ImageView.class);
    target.starNumberTxt = Utils.findRequiredViewAsType(source, R.id.star_number_txt, "field 'starNumberTxt'", TextView.class);
    target.starDescTxt = Utils.findRequiredViewAsType(source, R.id.star_desc_txt, "field 'starDescTxt'", TextView.class);
    target.starFlagImg = Utils.findRequiredViewAsType(source, R.id.star_flag_img, "field 'starFlagImg'", ImageView.class);
    target.zuanNumberTxt = Utils.findRequiredViewAsType(source, R.id.zuan_number_txt, "field 'zuanNumberTxt'", TextView.class);
    target.zuanDescTxt = Utils.findRequiredViewAsType(source, R.id.zuan_desc_txt, "field 'zuanDescTxt'", TextView.class);
    target.zuanFlagImg = Utils.findRequiredViewAsType(source, R.id.zuan_flag_img, "field 'zuanFlagImg'", ImageView.class);
    target.coinNumberTxt = Utils.findRequiredViewAsType(source, R.id.coin_number_txt, "field 'coinNumberTxt'", TextView.class);
    target.coinDescTxt = Utils.findRequiredViewAsType(source, R.id.coin_desc_txt, "field 'coinDescTxt'", TextView.class);
    target.coinFlagImg = Utils.findRequiredViewAsType(source, R.id.coin_flag_img, "field 'coinFlagImg'", ImageView.class);
    // contentLl is the only container bound here; every other field is a text or image view.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnKnowledgeResultPopup target = this.target;
    // A second unbind throws here, so the popup must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binder stops holding the popup.
    this.target = null;

    // After this, any code in the popup that still touches these fields gets a
    // NullPointerException.
    target.accuracyTxt = null;
    target.totalTimeTxt = null;
    target.checkParserBtn = null;
    target.failureBtn = null;
    target.practiceBtn = null;
    target.lightingEffectImg = null;
    target.resultFlagImg = null;
    target.starNumberTxt = null;
    target.starDescTxt = null;
    target.starFlagImg = null;
    target.zuanNumberTxt = null;
    target.zuanDescTxt = null;
    target.zuanFlagImg = null;
    target.coinNumberTxt = null;
    target.coinDescTxt = null;
    target.coinFlagImg = null;
    target.contentLl = null;
  }
}
