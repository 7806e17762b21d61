/*
 * Connects the @BindView fields of ErrorBookActivity to views in its layout and later disconnects
 * them. The constructor looks up each id under a root view, checks the view's type and assigns it
 * to the matching field. unbind sets those fields back to null and drops the binding's own
 * reference to the activity. Both steps cover the same thirteen fields, so adding a bound view
 * means adding it in both places.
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

public class ErrorBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ErrorBookActivity target;

  @UiThread
  public ErrorBookActivity_ViewBinding(ErrorBookActivity target) {
    // With no root given, the search starts from the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorBookActivity_ViewBinding(ErrorBookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field description is used only in that error message.
    target.tabXiaoxueTxt = Utils.findRequiredViewAsType(source, R.id.tab_xiaoxue_txt, "field 'tabXiaoxueTxt'", TextView.class);
    target.tabChuzhongTxt = Utils.findRequiredViewAsType(source, R.id.tab_chuzhong_txt, "field 'tabChuzhongTxt'", TextView.class);
    target.tabGaozhongTxt = Utils.findRequiredViewAsType(source, R.id.tab_gaozhong_txt, "field 'tabGaozhongTxt'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchIconImg = Utils.findRequiredViewAsType(source, R.id.search_icon_img, "field 'searchIconImg'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.promptDescText = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorBookActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding.
    target.tabXiaoxueTxt = null;
    target.tabChuzhongTxt = null;
    target.tabGaozhongTxt = null;
    target.descTxt = null;
    target.backImg = null;
    target.searchBtn = null;
    target.tabLayout = null;
    target.searchEdit = null;
    target.searchIconImg = null;
    target.searchLayout = null;
    target.promptDescText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
