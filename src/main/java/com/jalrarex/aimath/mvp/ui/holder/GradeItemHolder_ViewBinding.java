/*
 * Links a GradeItemHolder to its row view by finding the selection layout and the name text by id
 * and storing them in the holder's fields. unbind clears both fields once, and it throws if it is
 * called again after that.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class GradeItemHolder_ViewBinding implements Unbinder {
  private GradeItemHolder target;

  public GradeItemHolder_ViewBinding(GradeItemHolder target, View source) {
    this.target = target;

    // Fails right away if the layout has no view with this id, or if the view is not a
    // RelativeLayout.
    target.selectedStatusRl = Utils.findRequiredViewAsType(source, R.id.selected_status_rl, "field 'selectedStatusRl'", RelativeLayout.class);
    target.gradeNameTxt = Utils.findRequiredViewAsType(source, R.id.grade_name_txt, "field 'gradeNameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    GradeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedStatusRl = null;
    target.gradeNameTxt = null;
  }
}
