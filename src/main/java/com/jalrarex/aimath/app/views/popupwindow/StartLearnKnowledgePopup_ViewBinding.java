/*
 * Fills and clears StartLearnKnowledgePopup's six view fields by resource id for ButterKnife. The
 * constructor looks up each view in source and stores it on the target. unbind, called from the
 * popup's onDismiss, sets the fields back to null and can run only once.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class StartLearnKnowledgePopup_ViewBinding implements Unbinder {
  private StartLearnKnowledgePopup target;

  @UiThread
  public StartLearnKnowledgePopup_ViewBinding(StartLearnKnowledgePopup target) {
    // Uses the popup as its own view root, so lookups search the inflated card layout.
    this(target, target);
  }

  @UiThread
  public StartLearnKnowledgePopup_ViewBinding(StartLearnKnowledgePopup target, View source) {
    this.target = target;

    // Throws if the id is absent or not a TextView, and names knowledgeTitleTxt in the message.
    // The lines below do the same for their own fields.
    target.knowledgeTitleTxt = Utils.findRequiredViewAsType(source, R.id.knowledge_title_txt, "field 'knowledgeTitleTxt'", TextView.class);
    target.practiceContentTxt = Utils.findRequiredViewAsType(source, R.id.practice_content_txt, "field 'practiceContentTxt'", TextView.class);
    target.starNumberTxt = Utils.findRequiredViewAsType(source, R.id.star_number_txt, "field 'starNumberTxt'", TextView.class);
    target.zuanNumberTxt = Utils.findRequiredViewAsType(source, R.id.zuan_number_txt, "field 'zuanNumberTxt'", TextView.class);
    target.integralNumberTxt = Utils.findRequiredViewAsType(source, R.id.integral_number_txt, "field 'integralNumberTxt'", TextView.class);
    target.startPracticeImg = Utils.findRequiredViewAsType(source, R.id.start_practice_img, "field 'startPracticeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLearnKnowledgePopup target = this.target;
    // A repeated unbind throws, which is why onDismiss checks the unbinder before calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes the state check above catch a second call.
    this.target = null;

    target.knowledgeTitleTxt = null;
    target.practiceContentTxt = null;
    target.starNumberTxt = null;
    target.zuanNumberTxt = null;
    target.integralNumberTxt = null;
    target.startPracticeImg = null;
  }
}
