/*
 * Binds the six view fields of KnowledgePracticeActivity by id from a root view and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Lookups go through findRequiredViewAsType, and unbind clears the target first, so a second
 * call throws.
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

public class KnowledgePracticeActivity_ViewBinding implements Unbinder {
  private KnowledgePracticeActivity target;

  @UiThread
  public KnowledgePracticeActivity_ViewBinding(KnowledgePracticeActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgePracticeActivity_ViewBinding(KnowledgePracticeActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the stated view type; the quoted field name labels
    // the error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.practiceFromTxt = Utils.findRequiredViewAsType(source, R.id.practice_from_txt, "field 'practiceFromTxt'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollableViewPager.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", ImageView.class);
    target.draftBtn = Utils.findRequiredViewAsType(source, R.id.draft_btn, "field 'draftBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePracticeActivity target = this.target;
    // A null target means unbind already ran; clearing the fields again is refused.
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
