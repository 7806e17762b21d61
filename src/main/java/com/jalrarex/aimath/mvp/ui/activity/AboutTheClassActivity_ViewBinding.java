/*
 * Binds the activity's six view fields to the views with matching ids, and clears them again. The
 * one-argument constructor searches the window's decor view, while the other accepts any root
 * view. Each lookup checks that the view exists and has the expected type, and names the field in
 * its error.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class AboutTheClassActivity_ViewBinding implements Unbinder {
  private AboutTheClassActivity target;

  public AboutTheClassActivity_ViewBinding(AboutTheClassActivity target) {
    // Uses the decor view as the root, so every id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutTheClassActivity_ViewBinding(AboutTheClassActivity target, View source) {
    this.target = target;

    target.classNameEdt = Utils.findRequiredViewAsType(source, R.id.class_name_edt, "field 'classNameEdt'", EditText.class);
    target.aboutTimeText = Utils.findRequiredViewAsType(source, R.id.about_time_text, "field 'aboutTimeText'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.selectTimeRl = Utils.findRequiredViewAsType(source, R.id.select_time_rl, "field 'selectTimeRl'", RelativeLayout.class);
    target.aboutConfirmBtn = Utils.findRequiredViewAsType(source, R.id.about_confirm_btn, "field 'aboutConfirmBtn'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutTheClassActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameEdt = null;
    target.aboutTimeText = null;
    target.selectImg = null;
    target.selectTimeRl = null;
    target.aboutConfirmBtn = null;
    target.backImg = null;
  }
}
