/*
 * Connects the views of an assignment list screen to the matching fields of
 * AssignmentListActivity, and later clears them. The constructor finds each view by its ID under a
 * root view and stores it in the activity field. unbind sets every one of those fields back to
 * null, and it may run only once per binding.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalrarex.aimath.R;

public class AssignmentListActivity_ViewBinding implements Unbinder {
  private AssignmentListActivity target;

  @UiThread
  public AssignmentListActivity_ViewBinding(AssignmentListActivity target) {
    // With only the activity given, the search starts at the window's decor view, so the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignmentListActivity_ViewBinding(AssignmentListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not found under source or the view is not of the
    // stated class. The quoted field name is used in that error message.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'headerImg'", ImageView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.tabBgImg = Utils.findRequiredViewAsType(source, R.id.tab_bg_img, "field 'tabBgImg'", ImageView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    target.tabStatus1Txt = Utils.findRequiredViewAsType(source, R.id.tab_status1_txt, "field 'tabStatus1Txt'", TextView.class);
    target.tabStatus2Txt = Utils.findRequiredViewAsType(source, R.id.tab_status2_txt, "field 'tabStatus2Txt'", TextView.class);
    target.tabStatus3Txt = Utils.findRequiredViewAsType(source, R.id.tab_status3_txt, "field 'tabStatus3Txt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchIconImg = Utils.findRequiredViewAsType(source, R.id.search_icon_img, "field 'searchIconImg'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.promptDescTxt = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescTxt'", TextView.class);
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentListActivity target = this.target;
    // Unbinding a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the activity reachable.
    this.target = null;

    // Nulling each field stops the activity from holding views after its layout is gone.
    target.headerImg = null;
    target.titleImg = null;
    target.tabBgImg = null;
    target.searchBtn = null;
    target.tabStatus1Txt = null;
    target.tabStatus2Txt = null;
    target.tabStatus3Txt = null;
    target.tabLayout = null;
    target.searchEdit = null;
    target.searchIconImg = null;
    target.searchLayout = null;
    target.promptDescTxt = null;
    target.bottomImg = null;
    target.descTxt = null;
    target.backImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
