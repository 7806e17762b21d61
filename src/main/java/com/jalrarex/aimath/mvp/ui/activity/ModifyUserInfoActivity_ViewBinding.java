/*
 * Connects ModifyUserInfoActivity's annotated view fields to the views in its layout and clears
 * them again. Construction looks up each id under the source view and assigns the result to the
 * activity field. unbind nulls the same fields and the stored target, so it can be called once per
 * binding.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the given description
    // names the field in the error.
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", EditText.class);
    target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.nickname_txt, "field 'nicknameTxt'", EditText.class);
    target.maleImg = Utils.findRequiredViewAsType(source, R.id.male_img, "field 'maleImg'", ImageView.class);
    target.maleLl = Utils.findRequiredViewAsType(source, R.id.male_ll, "field 'maleLl'", LinearLayout.class);
    target.femaleImg = Utils.findRequiredViewAsType(source, R.id.female_img, "field 'femaleImg'", ImageView.class);
    target.femaleLl = Utils.findRequiredViewAsType(source, R.id.female_ll, "field 'femaleLl'", LinearLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameTxt = null;
    target.nicknameTxt = null;
    target.maleImg = null;
    target.maleLl = null;
    target.femaleImg = null;
    target.femaleLl = null;
    target.confirmBtn = null;
    target.backImg = null;
  }
}
