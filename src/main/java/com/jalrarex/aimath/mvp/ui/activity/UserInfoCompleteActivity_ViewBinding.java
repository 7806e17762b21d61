/*
 * Connects UserInfoCompleteActivity's thirteen view fields to views found by id, and clears them
 * again. The constructor does a required lookup per field, which rejects a missing view or a view
 * of another type. unbind sets the same fields back to null and may run only once.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class UserInfoCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private UserInfoCompleteActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's whole view tree is
   * searched.
   */
  public UserInfoCompleteActivity_ViewBinding(UserInfoCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below; the quoted string names the field in the lookup's error
   * message.
   */
  public UserInfoCompleteActivity_ViewBinding(UserInfoCompleteActivity target, View source) {
    this.target = target;

    target.provinceTxt = Utils.findRequiredViewAsType(source, R.id.province_txt, "field 'provinceTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.city_txt, "field 'cityTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.schoolTxt = Utils.findRequiredViewAsType(source, R.id.school_txt, "field 'schoolTxt'", EditText.class);
    target.schoolIcon = Utils.findRequiredViewAsType(source, R.id.school_icon, "field 'schoolIcon'", ImageView.class);
    target.gradeTxt = Utils.findRequiredViewAsType(source, R.id.grade_txt, "field 'gradeTxt'", TextView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", EditText.class);
    target.maleLl = Utils.findRequiredViewAsType(source, R.id.male_ll, "field 'maleLl'", LinearLayout.class);
    target.femaleLl = Utils.findRequiredViewAsType(source, R.id.female_ll, "field 'femaleLl'", LinearLayout.class);
    target.maleImg = Utils.findRequiredViewAsType(source, R.id.male_img, "field 'maleImg'", ImageView.class);
    target.femaleImg = Utils.findRequiredViewAsType(source, R.id.female_img, "field 'femaleImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoCompleteActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references its views, so any handler that reads these
    // fields would see null.
    target.provinceTxt = null;
    target.cityTxt = null;
    target.areaTxt = null;
    target.schoolTxt = null;
    target.schoolIcon = null;
    target.gradeTxt = null;
    target.usernameTxt = null;
    target.maleLl = null;
    target.femaleLl = null;
    target.maleImg = null;
    target.femaleImg = null;
    target.backImg = null;
    target.confirmBtn = null;
  }
}
