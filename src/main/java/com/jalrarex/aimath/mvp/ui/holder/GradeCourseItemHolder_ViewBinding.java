/*
 * Copies five views from a course row into the matching fields of a GradeCourseItemHolder, and
 * later clears them. The constructor looks up each view by id and casts it to the expected widget
 * type, and fails if any view is missing or has another type. unbind drops its own reference first
 * and then nulls each field.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class GradeCourseItemHolder_ViewBinding implements Unbinder {
  private GradeCourseItemHolder target;

  public GradeCourseItemHolder_ViewBinding(GradeCourseItemHolder target, View source) {
    this.target = target;

    target.gradeNameImg = Utils.findRequiredViewAsType(source, R.id.grade_name_img, "field 'gradeNameImg'", ImageView.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progress_txt, "field 'progressTxt'", TextView.class);
    target.starNumTxt = Utils.findRequiredViewAsType(source, R.id.star_num_txt, "field 'starNumTxt'", TextView.class);
    target.itemCoverImg = Utils.findRequiredViewAsType(source, R.id.item_cover_img, "field 'itemCoverImg'", ImageView.class);
    target.operateBtn = Utils.findRequiredViewAsType(source, R.id.operate_btn, "field 'operateBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    GradeCourseItemHolder target = this.target;
    // Because target is set to null first, a second call finds nothing to clear and throws, so
    // unbinding works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeNameImg = null;
    target.progressTxt = null;
    target.starNumTxt = null;
    target.itemCoverImg = null;
    target.operateBtn = null;
  }
}
