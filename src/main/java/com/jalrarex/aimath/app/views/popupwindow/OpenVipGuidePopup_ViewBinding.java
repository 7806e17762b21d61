/*
 * Assigns five views of popup_open_vip_guide to the popup's fields and keeps the popup so unbind()
 * can clear them. The popup binds in onCreate and unbinds in onDismiss, so the fields are live
 * only in between.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

/**
 * Fills the popup's views from popup_open_vip_guide. Every id is required, so a layout lacking
 * one throws at bind time.
 */
public class OpenVipGuidePopup_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and null after unbind().
   */
  private OpenVipGuidePopup target;

  /**
   * Binds against the popup's own view tree.
   */
  @UiThread
  public OpenVipGuidePopup_ViewBinding(OpenVipGuidePopup target) {
    this(target, target);
  }

  @UiThread
  public OpenVipGuidePopup_ViewBinding(OpenVipGuidePopup target, View source) {
    this.target = target;

    // The quoted field name appears only in the error thrown when a view is absent or of the wrong
    // type.
    target.closeTxt = Utils.findRequiredViewAsType(source, R.id.close_txt, "field 'closeTxt'", TextView.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'infoTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.openVipTxt = Utils.findRequiredViewAsType(source, R.id.open_vip_txt, "field 'openVipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipGuidePopup target = this.target;
    // A second unbind throws here, so the popup must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() fails the check instead of nulling again.
    this.target = null;

    target.closeTxt = null;
    target.infoTxt = null;
    target.recyclerView = null;
    target.priceTxt = null;
    target.openVipTxt = null;
  }
}
