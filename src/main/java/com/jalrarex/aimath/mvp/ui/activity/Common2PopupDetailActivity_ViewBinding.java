/*
 * Binds the title image, detail title, detail content, two operation buttons and back button of
 * the popup-detail layout into Common2PopupDetailActivity. The one-argument constructor searches
 * the window's decor view. Each lookup fails right away if its id is missing or has the wrong view
 * type. unbind nulls target first, so a second call throws, and it then clears all six fields.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class Common2PopupDetailActivity_ViewBinding implements Unbinder {
  private Common2PopupDetailActivity target;

  @UiThread
  public Common2PopupDetailActivity_ViewBinding(Common2PopupDetailActivity target) {
    // Searches the whole window content, so all six ids must exist in the inflated activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Common2PopupDetailActivity_ViewBinding(Common2PopupDetailActivity target, View source) {
    this.target = target;

    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.detailTitleTxt = Utils.findRequiredViewAsType(source, R.id.detail_title_txt, "field 'detailTitleTxt'", TextView.class);
    target.detailContentTxt = Utils.findRequiredViewAsType(source, R.id.detail_content_txt, "field 'detailContentTxt'", TextView.class);
    target.operate1Img = Utils.findRequiredViewAsType(source, R.id.operate1_img, "field 'operate1Img'", ImageView.class);
    target.operate2Img = Utils.findRequiredViewAsType(source, R.id.operate2_img, "field 'operate2Img'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Common2PopupDetailActivity target = this.target;
    // A repeated unbind finds target already null and throws, rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImg = null;
    target.detailTitleTxt = null;
    target.detailContentTxt = null;
    target.operate1Img = null;
    target.operate2Img = null;
    target.backImg = null;
  }
}
