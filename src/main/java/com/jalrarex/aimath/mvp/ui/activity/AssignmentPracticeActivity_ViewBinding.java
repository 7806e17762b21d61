/*
 * Connects the six views of the practice screen to AssignmentPracticeActivity's fields by ID, and
 * clears them in unbind. Lookups throw when a view is missing or has the wrong type, and unbind
 * may run only once.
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
import com.jalrarex.aimath.app.views.widget.ScrollableViewPager;

public class AssignmentPracticeActivity_ViewBinding implements Unbinder {
  private AssignmentPracticeActivity target;

  @UiThread
  public AssignmentPracticeActivity_ViewBinding(AssignmentPracticeActivity target) {
    // The search starts at the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignmentPracticeActivity_ViewBinding(AssignmentPracticeActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.practiceFromTxt = Utils.findRequiredViewAsType(source, R.id.practice_from_txt, "field 'practiceFromTxt'", TextView.class);
    // The pager is looked up as ScrollableViewPager, so the layout must use that class for this
    // ID.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollableViewPager.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", ImageView.class);
    target.draftBtn = Utils.findRequiredViewAsType(source, R.id.draft_btn, "field 'draftBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentPracticeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.practiceFromTxt = null;
    target.viewPager = null;
    target.backImg = null;
    target.confirmBtn = null;
    target.draftBtn = null;
  }
}
