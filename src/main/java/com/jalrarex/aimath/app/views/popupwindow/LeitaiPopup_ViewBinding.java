/*
 * Looks up nine views under the popup, stores them in its fields, and keeps the popup so unbind()
 * can null the same fields. LeitaiPopup binds in onCreate and unbinds from onDismiss.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

/**
 * Fills the popup's views from popup_leitai. Every id is required, so a layout lacking one throws
 * at bind time.
 */
public class LeitaiPopup_ViewBinding implements Unbinder {
  /**
   * Holds the popup until unbind(); afterwards null marks the bindings as cleared.
   */
  private LeitaiPopup target;

  /**
   * The popup doubles as the view root, so popup_leitai must already be inflated into it when this
   * runs.
   */
  @UiThread
  public LeitaiPopup_ViewBinding(LeitaiPopup target) {
    this(target, target);
  }

  @UiThread
  public LeitaiPopup_ViewBinding(LeitaiPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or of another type.
    target.closeTxt = Utils.findRequiredViewAsType(source, R.id.close_txt, "field 'closeTxt'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    target.realnameTxt = Utils.findRequiredViewAsType(source, R.id.realname_txt, "field 'realnameTxt'", TextView.class);
    target.schoolTxt = Utils.findRequiredViewAsType(source, R.id.school_txt, "field 'schoolTxt'", TextView.class);
    target.correctRatioTxt = Utils.findRequiredViewAsType(source, R.id.correct_ratio_txt, "field 'correctRatioTxt'", TextView.class);
    target.correctNumberTxt = Utils.findRequiredViewAsType(source, R.id.correct_number_txt, "field 'correctNumberTxt'", TextView.class);
    target.useTimeTxt = Utils.findRequiredViewAsType(source, R.id.use_time_txt, "field 'useTimeTxt'", TextView.class);
    // Must be the support-library RecyclerView, the type LeitaiPopup configures and fills.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.challengeTxt = Utils.findRequiredViewAsType(source, R.id.challenge_txt, "field 'challengeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeitaiPopup target = this.target;
    // A second unbind throws here, so the popup must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind() fail the check above.
    this.target = null;

    target.closeTxt = null;
    target.avatarImg = null;
    target.realnameTxt = null;
    target.schoolTxt = null;
    target.correctRatioTxt = null;
    target.correctNumberTxt = null;
    target.useTimeTxt = null;
    target.recyclerView = null;
    target.challengeTxt = null;
  }
}
