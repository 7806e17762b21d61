/*
 * Assigns RankActivity's tab, pager, period button and back button fields from its layout and
 * clears them on unbind. The single-argument constructor searches the window's decor view. unbind
 * nulls the fields and the target, so a second call throws.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, and the
    // field is named in the message.
    target.tabWeekTxt = Utils.findRequiredViewAsType(source, R.id.tab_week_txt, "field 'tabWeekTxt'", TextView.class);
    target.tabMonthTxt = Utils.findRequiredViewAsType(source, R.id.tab_month_txt, "field 'tabMonthTxt'", TextView.class);
    target.tabTotalTxt = Utils.findRequiredViewAsType(source, R.id.tab_total_txt, "field 'tabTotalTxt'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the null check above catches a repeated unbind.
    this.target = null;

    target.tabWeekTxt = null;
    target.tabMonthTxt = null;
    target.tabTotalTxt = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.backImg = null;
  }
}
