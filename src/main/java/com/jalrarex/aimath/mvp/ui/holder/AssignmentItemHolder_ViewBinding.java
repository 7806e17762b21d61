/*
 * Assigns AssignmentItemHolder's title, teacher, date and action-button views by id from the row.
 * Each lookup is required and typed, so a missing view or a wrong type fails at bind time. unbind
 * nulls every field and throws if it is called again.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class AssignmentItemHolder_ViewBinding implements Unbinder {
  private AssignmentItemHolder target;

  public AssignmentItemHolder_ViewBinding(AssignmentItemHolder target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.teacherTxt = Utils.findRequiredViewAsType(source, R.id.teacher_txt, "field 'teacherTxt'", TextView.class);
    target.publishDateTxt = Utils.findRequiredViewAsType(source, R.id.publish_date_txt, "field 'publishDateTxt'", TextView.class);
    target.assignmentOperateImg = Utils.findRequiredViewAsType(source, R.id.assignment_operate_img, "field 'assignmentOperateImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssignmentItemHolder target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.teacherTxt = null;
    target.publishDateTxt = null;
    target.assignmentOperateImg = null;
  }
}
