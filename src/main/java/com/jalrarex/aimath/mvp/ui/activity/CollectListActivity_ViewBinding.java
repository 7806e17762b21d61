/*
 * Binds the 13 views of the collect-list layout into the fields of CollectListActivity, and clears
 * them in unbind. The one-argument constructor searches the activity window's decor view and
 * passes it on. The two-argument constructor resolves each id with Utils.findRequiredViewAsType,
 * which fails at once if a view is missing or has the wrong type. unbind may run only once,
 * because it nulls target first.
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

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // Searches the whole window content, so every id below must exist in the inflated activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target, View source) {
    this.target = target;

    // The three tab views bound here are the ones whose ids CollectListActivity compares in
    // setDefaultTab and onClick.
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
    // The field promptDescText is bound from the id prompt_desc_txt; the quoted text names the
    // field in any lookup error.
    target.promptDescText = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout id is camel-cased, unlike the other ids, and must match the layout file
    // exactly.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    // Nulling target before clearing the fields makes any repeated unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, so the activity holds no view references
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
