/*
 * Links an OpenVipGuidePopupItemHolder to its row by finding the name text and the content layout
 * by id. The constructor fails if either view is missing or has the wrong type. unbind clears both
 * fields and can run only once.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class OpenVipGuidePopupItemHolder_ViewBinding implements Unbinder {
  private OpenVipGuidePopupItemHolder target;

  public OpenVipGuidePopupItemHolder_ViewBinding(OpenVipGuidePopupItemHolder target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenVipGuidePopupItemHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.contentLl = null;
  }
}
