/*
 * Connects CommonConfirmPopup's two buttons and two text views to its layout by id and type, using
 * the popup itself as the view root, and nulls them in unbind().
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

public class CommonConfirmPopup_ViewBinding implements Unbinder {
  private CommonConfirmPopup target;

  @UiThread
  public CommonConfirmPopup_ViewBinding(CommonConfirmPopup target) {
    this(target, target);
  }

  @UiThread
  public CommonConfirmPopup_ViewBinding(CommonConfirmPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and
    // these fields must change together.
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
    target.confirmImg = Utils.findRequiredViewAsType(source, R.id.confirm_img, "field 'confirmImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonConfirmPopup target = this.target;
    // A second unbind() throws; target is cleared before the fields so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelImg = null;
    target.confirmImg = null;
    target.titleTxt = null;
    target.descTxt = null;
  }
}
