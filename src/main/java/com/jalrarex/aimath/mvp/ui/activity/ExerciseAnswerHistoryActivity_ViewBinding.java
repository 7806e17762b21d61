/*
 * Connects the @BindView fields of ExerciseAnswerHistoryActivity to views in its layout and later
 * disconnects them. The constructor looks up each id under a root view, checks the view's type and
 * assigns it to the matching field. unbind nulls those fields and drops the binding's own
 * reference to the activity. Both methods cover the same fourteen fields, so adding a bound view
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

public class ExerciseAnswerHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ExerciseAnswerHistoryActivity target;

  @UiThread
  public ExerciseAnswerHistoryActivity_ViewBinding(ExerciseAnswerHistoryActivity target) {
    // With no root given, lookups start from the activity window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseAnswerHistoryActivity_ViewBinding(ExerciseAnswerHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted description only labels the field in that error message.
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    target.tabAllTxt = Utils.findRequiredViewAsType(source, R.id.tab_all_txt, "field 'tabAllTxt'", TextView.class);
    target.tabXuanzetiTxt = Utils.findRequiredViewAsType(source, R.id.tab_xuanzeti_txt, "field 'tabXuanzetiTxt'", TextView.class);
    target.tabTiankongtiTxt = Utils.findRequiredViewAsType(source, R.id.tab_tiankongti_txt, "field 'tabTiankongtiTxt'", TextView.class);
    target.tabJiedatiTxt = Utils.findRequiredViewAsType(source, R.id.tab_jiedati_txt, "field 'tabJiedatiTxt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchIconImg = Utils.findRequiredViewAsType(source, R.id.search_icon_img, "field 'searchIconImg'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.promptDescTxt = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescTxt'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseAnswerHistoryActivity target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails at the check
    // above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no view
    // references after unbinding.
    target.searchBtn = null;
    target.tabAllTxt = null;
    target.tabXuanzetiTxt = null;
    target.tabTiankongtiTxt = null;
    target.tabJiedatiTxt = null;
    target.tabLayout = null;
    target.searchEdit = null;
    target.searchIconImg = null;
    target.searchLayout = null;
    target.promptDescTxt = null;
    target.descTxt = null;
    target.backImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
