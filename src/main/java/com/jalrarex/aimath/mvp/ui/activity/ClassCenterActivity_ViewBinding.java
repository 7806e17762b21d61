/*
 * ButterKnife binding for ClassCenterActivity. The constructors find the eight views, from the tab
 * texts and layout to the list, prompt text and the two images, and assign them to the activity's
 * package-visible fields. unbind clears those fields and its own reference to the activity. A
 * second unbind throws IllegalStateException, so each binding can be released only once.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ClassCenterActivity_ViewBinding implements Unbinder {
  private ClassCenterActivity target;

  @UiThread
  public ClassCenterActivity_ViewBinding(ClassCenterActivity target) {
    // The one-argument form searches the full window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCenterActivity_ViewBinding(ClassCenterActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of another type fails the binding as it is
    // built.
    target.tabCountNumTxt = Utils.findRequiredViewAsType(source, R.id.tab_count_num_txt, "field 'tabCountNumTxt'", TextView.class);
    target.tabCurrentTxt = Utils.findRequiredViewAsType(source, R.id.tab_current_txt, "field 'tabCurrentTxt'", TextView.class);
    target.tabHistoryTxt = Utils.findRequiredViewAsType(source, R.id.tab_history_txt, "field 'tabHistoryTxt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_recycler_view, "field 'dataRecyclerView'", RecyclerView.class);
    target.promptDescTxt = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.orderClassImg = Utils.findRequiredViewAsType(source, R.id.order_class_img, "field 'orderClassImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassCenterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed together with the window.
    target.tabCountNumTxt = null;
    target.tabCurrentTxt = null;
    target.tabHistoryTxt = null;
    target.tabLayout = null;
    target.dataRecyclerView = null;
    target.promptDescTxt = null;
    target.backImg = null;
    target.orderClassImg = null;
  }
}
