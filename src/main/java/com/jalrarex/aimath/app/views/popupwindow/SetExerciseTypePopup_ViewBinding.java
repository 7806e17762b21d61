/*
 * Fills and clears SetExerciseTypePopup's view fields by resource id for ButterKnife. The
 * constructor looks up each of the six views in source and stores it on the target, and unbind
 * sets them back to null. ButterKnife.bind(popup) reaches the one-argument constructor.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class SetExerciseTypePopup_ViewBinding implements Unbinder {
  private SetExerciseTypePopup target;

  @UiThread
  public SetExerciseTypePopup_ViewBinding(SetExerciseTypePopup target) {
    // The popup is both target and view root, so every lookup searches the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public SetExerciseTypePopup_ViewBinding(SetExerciseTypePopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    target.allOptionTxt = Utils.findRequiredViewAsType(source, R.id.all_option_txt, "field 'allOptionTxt'", TextView.class);
    target.choiceOptionTxt = Utils.findRequiredViewAsType(source, R.id.choice_option_txt, "field 'choiceOptionTxt'", TextView.class);
    target.completionOptionTxt = Utils.findRequiredViewAsType(source, R.id.completion_option_txt, "field 'completionOptionTxt'", TextView.class);
    target.frqOptionTxt = Utils.findRequiredViewAsType(source, R.id.frq_option_txt, "field 'frqOptionTxt'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetExerciseTypePopup target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.closeImg = null;
    target.allOptionTxt = null;
    target.choiceOptionTxt = null;
    target.completionOptionTxt = null;
    target.frqOptionTxt = null;
    target.confirmBtn = null;
  }
}
