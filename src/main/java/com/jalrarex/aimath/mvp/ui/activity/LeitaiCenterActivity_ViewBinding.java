/*
 * Connects LeitaiCenterActivity's 43 view fields to views found by resource id, and disconnects
 * them again. The constructor performs one required, typed lookup per field and writes the result
 * into the activity's package-visible fields. unbind reverses this by nulling the same fields.
 * Binding has to happen after the activity's layout is inflated, and each binding object can be
 * unbound once.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class LeitaiCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private LeitaiCenterActivity target;

  /**
   * Single-argument form, the one ButterKnife.bind(activity) reaches from
   * LeitaiCenterActivity.onCreate. It searches the window's decor view, so setContentView must
   * already have run.
   */
  public LeitaiCenterActivity_ViewBinding(LeitaiCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and checks the view's class. A missing id or mismatched
   * class throws IllegalStateException with the field description in its message. Lookups after
   * the failing one are not made, leaving later fields unset.
   */
  public LeitaiCenterActivity_ViewBinding(LeitaiCenterActivity target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.userheadImg = Utils.findRequiredViewAsType(source, R.id.userhead_img, "field 'userheadImg'", ImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", TextView.class);
    // Six separate level image views, each looked up under its own id rather than gathered in a
    // collection.
    target.level1 = Utils.findRequiredViewAsType(source, R.id.level1, "field 'level1'", ImageView.class);
    target.level2 = Utils.findRequiredViewAsType(source, R.id.level2, "field 'level2'", ImageView.class);
    target.level3 = Utils.findRequiredViewAsType(source, R.id.level3, "field 'level3'", ImageView.class);
    target.level4 = Utils.findRequiredViewAsType(source, R.id.level4, "field 'level4'", ImageView.class);
    target.level5 = Utils.findRequiredViewAsType(source, R.id.level5, "field 'level5'", ImageView.class);
    target.level6 = Utils.findRequiredViewAsType(source, R.id.level6, "field 'level6'", ImageView.class);
    target.levelDescTxt = Utils.findRequiredViewAsType(source, R.id.level_desc_txt, "field 'levelDescTxt'", TextView.class);
    target.menuUserinfoRl = Utils.findRequiredViewAsType(source, R.id.menu_userinfo_rl, "field 'menuUserinfoRl'", RelativeLayout.class);
    target.menuVipRegisterImg = Utils.findRequiredViewAsType(source, R.id.menu_vip_register_img, "field 'menuVipRegisterImg'", ImageView.class);
    target.zhuanNumTxt = Utils.findRequiredViewAsType(source, R.id.zhuan_num_txt, "field 'zhuanNumTxt'", TextView.class);
    target.menuZhuanRl = Utils.findRequiredViewAsType(source, R.id.menu_zhuan_rl, "field 'menuZhuanRl'", RelativeLayout.class);
    target.starNumTxt = Utils.findRequiredViewAsType(source, R.id.star_num_txt, "field 'starNumTxt'", TextView.class);
    target.menuStarRl = Utils.findRequiredViewAsType(source, R.id.menu_star_rl, "field 'menuStarRl'", RelativeLayout.class);
    target.starCoinTxt = Utils.findRequiredViewAsType(source, R.id.star_coin_txt, "field 'starCoinTxt'", TextView.class);
    target.menuCoinRl = Utils.findRequiredViewAsType(source, R.id.menu_coin_rl, "field 'menuCoinRl'", RelativeLayout.class);
    target.menuMessageImg = Utils.findRequiredViewAsType(source, R.id.menu_message_img, "field 'menuMessageImg'", ImageView.class);
    target.menuSetsImg = Utils.findRequiredViewAsType(source, R.id.menu_sets_img, "field 'menuSetsImg'", ImageView.class);
    // The lookup checks against the class given here, so the view under top_contain_ll must be a
    // RelativeLayout or subclass for binding to succeed.
    target.topContainLl = Utils.findRequiredViewAsType(source, R.id.top_contain_ll, "field 'topContainLl'", RelativeLayout.class);
    target.gradeNameImg = Utils.findRequiredViewAsType(source, R.id.grade_name_img, "field 'gradeNameImg'", ImageView.class);
    target.gradeArrowImg = Utils.findRequiredViewAsType(source, R.id.grade_arrow_img, "field 'gradeArrowImg'", ImageView.class);
    // The list the activity fills with contests. initRecyclerView sets its layout manager and
    // adapter after this assignment.
    target.chapterRecyclerView = Utils.findRequiredViewAsType(source, R.id.chapter_recycler_view, "field 'chapterRecyclerView'", RecyclerView.class);
    target.pullDownArrowImg = Utils.findRequiredViewAsType(source, R.id.pull_down_arrow_img, "field 'pullDownArrowImg'", ImageView.class);
    target.leftExpMenuRl = Utils.findRequiredViewAsType(source, R.id.left_exp_menu_rl, "field 'leftExpMenuRl'", RelativeLayout.class);
    target.titleFlag = Utils.findRequiredViewAsType(source, R.id.title_flag, "field 'titleFlag'", ImageView.class);
    target.rankBg = Utils.findRequiredViewAsType(source, R.id.rank_bg, "field 'rankBg'", ImageView.class);
    // The podium views are looked up in the order second, first, third. The order matters only for
    // which field's lookup fails first when ids are missing.
    target.no2AvatarImg = Utils.findRequiredViewAsType(source, R.id.no2_avatar_img, "field 'no2AvatarImg'", ImageView.class);
    target.no2AvatarFlag = Utils.findRequiredViewAsType(source, R.id.no2_avatar_flag, "field 'no2AvatarFlag'", ImageView.class);
    target.no2AvatarRl = Utils.findRequiredViewAsType(source, R.id.no2_avatar_rl, "field 'no2AvatarRl'", RelativeLayout.class);
    target.no1AvatarImg = Utils.findRequiredViewAsType(source, R.id.no1_avatar_img, "field 'no1AvatarImg'", ImageView.class);
    target.no1AvatarFlag = Utils.findRequiredViewAsType(source, R.id.no1_avatar_flag, "field 'no1AvatarFlag'", ImageView.class);
    target.no1AvatarRl = Utils.findRequiredViewAsType(source, R.id.no1_avatar_rl, "field 'no1AvatarRl'", RelativeLayout.class);
    target.no3AvatarImg = Utils.findRequiredViewAsType(source, R.id.no3_avatar_img, "field 'no3AvatarImg'", ImageView.class);
    target.no3AvatarFlag = Utils.findRequiredViewAsType(source, R.id.no3_avatar_flag, "field 'no3AvatarFlag'", ImageView.class);
    target.no3AvatarRl = Utils.findRequiredViewAsType(source, R.id.no3_avatar_rl, "field 'no3AvatarRl'", RelativeLayout.class);
    target.no2Txt = Utils.findRequiredViewAsType(source, R.id.no2_txt, "field 'no2Txt'", TextView.class);
    target.no1Txt = Utils.findRequiredViewAsType(source, R.id.no1_txt, "field 'no1Txt'", TextView.class);
    target.no3Txt = Utils.findRequiredViewAsType(source, R.id.no3_txt, "field 'no3Txt'", TextView.class);
    target.rankNameLl = Utils.findRequiredViewAsType(source, R.id.rank_name_ll, "field 'rankNameLl'", LinearLayout.class);
    // confirmBtn is typed as ImageView, so the layout may use any ImageView subclass under
    // confirm_btn.
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", ImageView.class);
    target.bottomOperateRl = Utils.findRequiredViewAsType(source, R.id.bottom_operate_rl, "field 'bottomOperateRl'", RelativeLayout.class);
  }

  /**
   * Clears the activity's references to the views bound above.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the binding can drop its own reference before nulling the
    // activity's fields.
    LeitaiCenterActivity target = this.target;
    // Unbinding twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 43 fields the constructor assigned. A field bound there but missed here would
    // still point at its view after unbind.
    target.backImg = null;
    target.userheadImg = null;
    target.usernameTxt = null;
    target.level1 = null;
    target.level2 = null;
    target.level3 = null;
    target.level4 = null;
    target.level5 = null;
    target.level6 = null;
    target.levelDescTxt = null;
    target.menuUserinfoRl = null;
    target.menuVipRegisterImg = null;
    target.zhuanNumTxt = null;
    target.menuZhuanRl = null;
    target.starNumTxt = null;
    target.menuStarRl = null;
    target.starCoinTxt = null;
    target.menuCoinRl = null;
    target.menuMessageImg = null;
    target.menuSetsImg = null;
    target.topContainLl = null;
    target.gradeNameImg = null;
    target.gradeArrowImg = null;
    // initData and initRecyclerView read chapterRecyclerView and backImg, so they would throw
    // NullPointerException if run after this point.
    target.chapterRecyclerView = null;
    target.pullDownArrowImg = null;
    target.leftExpMenuRl = null;
    target.titleFlag = null;
    target.rankBg = null;
    target.no2AvatarImg = null;
    target.no2AvatarFlag = null;
    target.no2AvatarRl = null;
    target.no1AvatarImg = null;
    target.no1AvatarFlag = null;
    target.no1AvatarRl = null;
    target.no3AvatarImg = null;
    target.no3AvatarFlag = null;
    target.no3AvatarRl = null;
    target.no2Txt = null;
    target.no1Txt = null;
    target.no3Txt = null;
    target.rankNameLl = null;
    target.confirmBtn = null;
    target.bottomOperateRl = null;
  }
}
