/*
 * Looks up each view the main activity uses in a view tree, stores it in the matching field of
 * that activity, and clears those fields again through the ButterKnife Unbinder contract.
 * Construction performs every lookup at once with Utils.findRequiredViewAsType, so all of these
 * ids must be present in the source tree with the stated widget types, or binding stops with an
 * exception. The target reference is the only state kept; it is set by the constructor and cleared
 * by unbind, so the fields are usable from construction until the single allowed unbind call.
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

public class AiMathMainActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled in; it stays non-null only until unbind, and the null value
	 * is what marks the binding as already cleared.
	 */
	private AiMathMainActivity target;

	/**
	 * Uses the window's decor view as the search root, so the activity's content view has to be in
	 * place before this runs or the required lookups cannot find their ids.
	 */
	public AiMathMainActivity_ViewBinding(AiMathMainActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup passes a description such as "field 'userheadImg'" that the library uses in its
	 * error message when the id is missing or the view has another type, so a failure names the
	 * field that could not be bound.
	 */
	public AiMathMainActivity_ViewBinding(AiMathMainActivity target, View source) {
		this.target = target;

		// Header area: avatar, user name, the six level icons and the level description text.
		target.userheadImg = Utils.findRequiredViewAsType(source, R.id.userhead_img, "field 'userheadImg'", ImageView.class);
		target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", TextView.class);
		target.level1 = Utils.findRequiredViewAsType(source, R.id.level1, "field 'level1'", ImageView.class);
		target.level2 = Utils.findRequiredViewAsType(source, R.id.level2, "field 'level2'", ImageView.class);
		target.level3 = Utils.findRequiredViewAsType(source, R.id.level3, "field 'level3'", ImageView.class);
		target.level4 = Utils.findRequiredViewAsType(source, R.id.level4, "field 'level4'", ImageView.class);
		target.level5 = Utils.findRequiredViewAsType(source, R.id.level5, "field 'level5'", ImageView.class);
		target.level6 = Utils.findRequiredViewAsType(source, R.id.level6, "field 'level6'", ImageView.class);
		target.levelDescTxt = Utils.findRequiredViewAsType(source, R.id.level_desc_txt, "field 'levelDescTxt'", TextView.class);
		// Each menu...Rl layout is bound next to the text view that shows its count (zhuanNumTxt,
		// starNumTxt, starCoinTxt).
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
		target.topContainLl = Utils.findRequiredViewAsType(source, R.id.top_contain_ll, "field 'topContainLl'", RelativeLayout.class);
		// Typed as the support-library RecyclerView, so the layout must use that class and not the
		// AndroidX one for the type check to pass.
		target.centerRecyclerView = Utils.findRequiredViewAsType(source, R.id.center_recycler_view, "field 'centerRecyclerView'", RecyclerView.class);
		target.menuFeedbackImg = Utils.findRequiredViewAsType(source, R.id.menu_feedback_img, "field 'menuFeedbackImg'", ImageView.class);
		target.menuRankImg = Utils.findRequiredViewAsType(source, R.id.menu_rank_img, "field 'menuRankImg'", ImageView.class);
		target.menuChartsImg = Utils.findRequiredViewAsType(source, R.id.menu_charts_img, "field 'menuChartsImg'", ImageView.class);
		// The menu...Ll containers are bound here, and their icon and text children are bound
		// separately further down, so one menu entry is reachable both as a row and as its parts.
		target.menuTaskLl = Utils.findRequiredViewAsType(source, R.id.menu_task_ll, "field 'menuTaskLl'", LinearLayout.class);
		target.menuCompetitionLl = Utils.findRequiredViewAsType(source, R.id.menu_competition_ll, "field 'menuCompetitionLl'", LinearLayout.class);
		target.menuAssignmentLl = Utils.findRequiredViewAsType(source, R.id.menu_assignment_ll, "field 'menuAssignmentLl'", LinearLayout.class);
		target.menuErrorbookLl = Utils.findRequiredViewAsType(source, R.id.menu_errorbook_ll, "field 'menuErrorbookLl'", LinearLayout.class);
		target.menuCollectLl = Utils.findRequiredViewAsType(source, R.id.menu_collect_ll, "field 'menuCollectLl'", LinearLayout.class);
		target.menuPackageLl = Utils.findRequiredViewAsType(source, R.id.menu_package_ll, "field 'menuPackageLl'", LinearLayout.class);
		target.menuArrvieImg = Utils.findRequiredViewAsType(source, R.id.menu_arrvie_img, "field 'menuArrvieImg'", ImageView.class);
		target.bottomContainLl = Utils.findRequiredViewAsType(source, R.id.bottom_contain_ll, "field 'bottomContainLl'", RelativeLayout.class);
		target.menuTaskImg = Utils.findRequiredViewAsType(source, R.id.menu_task_img, "field 'menuTaskImg'", ImageView.class);
		target.menuTaskTxt = Utils.findRequiredViewAsType(source, R.id.menu_task_txt, "field 'menuTaskTxt'", TextView.class);
		target.menuCompetitionImg = Utils.findRequiredViewAsType(source, R.id.menu_competition_img, "field 'menuCompetitionImg'", ImageView.class);
		target.menuCompetitionTxt = Utils.findRequiredViewAsType(source, R.id.menu_competition_txt, "field 'menuCompetitionTxt'", TextView.class);
		target.menuAssignmentImg = Utils.findRequiredViewAsType(source, R.id.menu_assignment_img, "field 'menuAssignmentImg'", ImageView.class);
		target.menuAssignmentTxt = Utils.findRequiredViewAsType(source, R.id.menu_assignment_txt, "field 'menuAssignmentTxt'", TextView.class);
		target.menuErrorbookImg = Utils.findRequiredViewAsType(source, R.id.menu_errorbook_img, "field 'menuErrorbookImg'", ImageView.class);
		target.menuErrorbookTxt = Utils.findRequiredViewAsType(source, R.id.menu_errorbook_txt, "field 'menuErrorbookTxt'", TextView.class);
		target.menuCollectImg = Utils.findRequiredViewAsType(source, R.id.menu_collect_img, "field 'menuCollectImg'", ImageView.class);
		target.menuCollectTxt = Utils.findRequiredViewAsType(source, R.id.menu_collect_txt, "field 'menuCollectTxt'", TextView.class);
		target.menuPackageImg = Utils.findRequiredViewAsType(source, R.id.menu_package_img, "field 'menuPackageImg'", ImageView.class);
		target.menuPackageTxt = Utils.findRequiredViewAsType(source, R.id.menu_package_txt, "field 'menuPackageTxt'", TextView.class);
		// The id is spelled unread_msg_num_txt while the field is unReadMsgNumTxt; keep both
		// spellings when renaming either one.
		target.unReadMsgNumTxt = Utils.findRequiredViewAsType(source, R.id.unread_msg_num_txt, "field 'unReadMsgNumTxt'", TextView.class);
	}

	/**
	 * May be called only once per binding instance; a second call throws.
	 */
	@Override
	public void unbind() {
		// The target is copied to a local and this.target is nulled before the fields are cleared,
		// so the check on the next line rejects any later call even though this one is still
		// running.
		AiMathMainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field set in the constructor is reset to null here, so the activity drops its view
		// references; code running after unbind must not touch these fields without binding again.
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
		target.centerRecyclerView = null;
		target.menuFeedbackImg = null;
		target.menuRankImg = null;
		target.menuChartsImg = null;
		target.menuTaskLl = null;
		target.menuCompetitionLl = null;
		target.menuAssignmentLl = null;
		target.menuErrorbookLl = null;
		target.menuCollectLl = null;
		target.menuPackageLl = null;
		target.menuArrvieImg = null;
		target.bottomContainLl = null;
		target.menuTaskImg = null;
		target.menuTaskTxt = null;
		target.menuCompetitionImg = null;
		target.menuCompetitionTxt = null;
		target.menuAssignmentImg = null;
		target.menuAssignmentTxt = null;
		target.menuErrorbookImg = null;
		target.menuErrorbookTxt = null;
		target.menuCollectImg = null;
		target.menuCollectTxt = null;
		target.menuPackageImg = null;
		target.menuPackageTxt = null;
		target.unReadMsgNumTxt = null;
	}
}
