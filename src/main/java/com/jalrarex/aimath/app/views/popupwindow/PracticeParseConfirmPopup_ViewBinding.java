/*
 * Looks up the popup's two text views by id and stores them in its fields, then clears them on
 * unbind; the popup binds in onCreate and unbinds in onDismiss.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

/**
 * Fills the popup's two buttons from popup_practice_parse_confirm. Both ids are required, so a
 * layout lacking one throws at bind time.
 */
public class PracticeParseConfirmPopup_ViewBinding implements Unbinder {
  private PracticeParseConfirmPopup target;

  @UiThread
  public PracticeParseConfirmPopup_ViewBinding(PracticeParseConfirmPopup target) {
    // The popup itself is the view searched, so both ids must be found under the popup view.
    this(target, target);
  }

  @UiThread
  public PracticeParseConfirmPopup_ViewBinding(PracticeParseConfirmPopup target, View source) {
    this.target = target;

    target.seeAgainTxt = Utils.findRequiredViewAsType(source, R.id.see_again_txt, "field 'seeAgainTxt'", TextView.class);
    target.finishTxt = Utils.findRequiredViewAsType(source, R.id.finish_txt, "field 'finishTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeParseConfirmPopup target = this.target;
    // Only one unbind is allowed: target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeAgainTxt = null;
    target.finishTxt = null;
  }
}
