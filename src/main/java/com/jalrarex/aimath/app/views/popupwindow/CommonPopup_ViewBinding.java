/*
 * Binds the views of a CommonPopup to its fields and later releases them, following ButterKnife's
 * Unbinder contract. The constructor looks up each view id under the given source view, checks it
 * against the field's declared type and stores it straight into the target's fields, so those
 * fields must be reachable from this package. unbind() reverses this: it first drops its own
 * reference to the target, then nulls every field the constructor filled, so the popup no longer
 * holds its views. A second unbind() on the same instance throws instead of doing nothing.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

/**
 * One instance serves one bind of one target, and holds that target only from construction until
 * unbind().
 */
public class CommonPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); once it is null, a later unbind() knows the
   * bindings were already cleared.
   */
  private CommonPopup target;

  /**
   * Uses the target itself as the root of every lookup, which works only because a CommonPopup is
   * a View; its own hierarchy must then contain every id listed below.
   */
  public CommonPopup_ViewBinding(CommonPopup target) {
    this(target, target);
  }

  /**
   * The source can differ from the target when the views live in another hierarchy, such as a
   * separately inflated root; every lookup searches under source, not under target.
   */
  public CommonPopup_ViewBinding(CommonPopup target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing under source or the view found is not
    // of the requested class. The quoted field name goes into that error message, so a layout
    // change fails at once and names the field, instead of surfacing later as a
    // NullPointerException.
    target.menuUserInfoTxt = Utils.findRequiredViewAsType(source, R.id.menu_user_info_txt, "field 'menuUserInfoTxt'", TextView.class);
    target.menuMyPackageTxt = Utils.findRequiredViewAsType(source, R.id.menu_my_package_txt, "field 'menuMyPackageTxt'", TextView.class);
    target.menuFeedbackTxt = Utils.findRequiredViewAsType(source, R.id.menu_feedback_txt, "field 'menuFeedbackTxt'", TextView.class);
    target.menuStatisticalChartTxt = Utils.findRequiredViewAsType(source, R.id.menu_statistical_chart_txt, "field 'menuStatisticalChartTxt'", TextView.class);
    target.menuSetttingTxt = Utils.findRequiredViewAsType(source, R.id.menu_settting_txt, "field 'menuSetttingTxt'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", TextView.class);
    target.nicknameLl = Utils.findRequiredViewAsType(source, R.id.nickname_ll, "field 'nicknameLl'", LinearLayout.class);
    target.realnameTxt = Utils.findRequiredViewAsType(source, R.id.realname_txt, "field 'realnameTxt'", TextView.class);
    target.usernameLl = Utils.findRequiredViewAsType(source, R.id.username_ll, "field 'usernameLl'", LinearLayout.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'sexTxt'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    target.schoolTxt = Utils.findRequiredViewAsType(source, R.id.school_txt, "field 'schoolTxt'", TextView.class);
    target.schoolLl = Utils.findRequiredViewAsType(source, R.id.school_ll, "field 'schoolLl'", LinearLayout.class);
    target.mobileTxt = Utils.findRequiredViewAsType(source, R.id.mobile_txt, "field 'mobileTxt'", TextView.class);
    target.mobileLl = Utils.findRequiredViewAsType(source, R.id.mobile_ll, "field 'mobileLl'", LinearLayout.class);
    target.userheadImg = Utils.findRequiredViewAsType(source, R.id.userhead_img, "field 'userheadImg'", ImageView.class);
    target.userInfoRl = Utils.findRequiredViewAsType(source, R.id.user_info_rl, "field 'userInfoRl'", RelativeLayout.class);
    target.packageFlagImg = Utils.findRequiredViewAsType(source, R.id.package_flag_img, "field 'packageFlagImg'", ImageView.class);
    target.labelPackageNumTxt = Utils.findRequiredViewAsType(source, R.id.label_package_num_txt, "field 'labelPackageNumTxt'", TextView.class);
    target.packageValTxt = Utils.findRequiredViewAsType(source, R.id.package_val_txt, "field 'packageValTxt'", TextView.class);
    target.tianxianImg = Utils.findRequiredViewAsType(source, R.id.tianxian_img, "field 'tianxianImg'", ImageView.class);
    target.chongzhiImg = Utils.findRequiredViewAsType(source, R.id.chongzhi_img, "field 'chongzhiImg'", ImageView.class);
    target.myPackageLl = Utils.findRequiredViewAsType(source, R.id.my_package_ll, "field 'myPackageLl'", LinearLayout.class);
    // Requested as EditText so the field can be used as an editable input without a cast; a plain
    // TextView with this id in the layout would fail the bind.
    target.feedbackEdt = Utils.findRequiredViewAsType(source, R.id.feedback_edt, "field 'feedbackEdt'", EditText.class);
    target.submitImg = Utils.findRequiredViewAsType(source, R.id.submit_img, "field 'submitImg'", ImageView.class);
    target.feedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'feedbackLl'", LinearLayout.class);
    target.learnKnowledgeTxt = Utils.findRequiredViewAsType(source, R.id.learn_knowledge_txt, "field 'learnKnowledgeTxt'", TextView.class);
    target.practiceNumsTxt = Utils.findRequiredViewAsType(source, R.id.practice_nums_txt, "field 'practiceNumsTxt'", TextView.class);
    target.rightNumsTxt = Utils.findRequiredViewAsType(source, R.id.right_nums_txt, "field 'rightNumsTxt'", TextView.class);
    target.rightRateTxt = Utils.findRequiredViewAsType(source, R.id.right_rate_txt, "field 'rightRateTxt'", TextView.class);
    target.statisticalLl = Utils.findRequiredViewAsType(source, R.id.statistical_ll, "field 'statisticalLl'", LinearLayout.class);
    target.modifyPasswordImg = Utils.findRequiredViewAsType(source, R.id.modify_password_img, "field 'modifyPasswordImg'", ImageView.class);
    target.openSoundTxt = Utils.findRequiredViewAsType(source, R.id.open_sound_txt, "field 'openSoundTxt'", TextView.class);
    target.closeSoundTxt = Utils.findRequiredViewAsType(source, R.id.close_sound_txt, "field 'closeSoundTxt'", TextView.class);
    target.clearCacheRl = Utils.findRequiredViewAsType(source, R.id.clear_cache_rl, "field 'clearCacheRl'", RelativeLayout.class);
    target.upgradeRl = Utils.findRequiredViewAsType(source, R.id.upgrade_rl, "field 'upgradeRl'", RelativeLayout.class);
    target.versionCheckupImg = Utils.findRequiredViewAsType(source, R.id.version_checkup_img, "field 'versionCheckupImg'", ImageView.class);
    target.logoutImg = Utils.findRequiredViewAsType(source, R.id.logout_img, "field 'logoutImg'", ImageView.class);
    target.helpCenterImg = Utils.findRequiredViewAsType(source, R.id.help_center_img, "field 'helpCenterImg'", ImageView.class);
    target.settingLl = Utils.findRequiredViewAsType(source, R.id.setting_ll, "field 'settingLl'", LinearLayout.class);
    // Last of the 42 lookups. The first lookup that fails aborts the constructor, and the fields
    // assigned before it stay set, so the order only decides which missing view gets reported.
    target.clearCacheTxt = Utils.findRequiredViewAsType(source, R.id.clear_cache_txt, "field 'clearCacheTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's fields are nulled, while
    // the check below still reads the value from before the clear.
    CommonPopup target = this.target;
    // A null field means unbind() already ran, so a repeated call fails loudly instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops keeping the popup reachable.
    this.target = null;

    // Nulls exactly the 42 fields set in the constructor, in the same order. A field added to one
    // list must also be added to the other, or it keeps its view alive after unbind().
    target.menuUserInfoTxt = null;
    target.menuMyPackageTxt = null;
    target.menuFeedbackTxt = null;
    target.menuStatisticalChartTxt = null;
    target.menuSetttingTxt = null;
    target.titleImg = null;
    target.usernameTxt = null;
    target.nicknameLl = null;
    target.realnameTxt = null;
    target.usernameLl = null;
    target.sexTxt = null;
    target.sexLl = null;
    target.schoolTxt = null;
    target.schoolLl = null;
    target.mobileTxt = null;
    target.mobileLl = null;
    target.userheadImg = null;
    target.userInfoRl = null;
    target.packageFlagImg = null;
    target.labelPackageNumTxt = null;
    target.packageValTxt = null;
    target.tianxianImg = null;
    target.chongzhiImg = null;
    target.myPackageLl = null;
    target.feedbackEdt = null;
    target.submitImg = null;
    target.feedbackLl = null;
    target.learnKnowledgeTxt = null;
    target.practiceNumsTxt = null;
    target.rightNumsTxt = null;
    target.rightRateTxt = null;
    target.statisticalLl = null;
    target.modifyPasswordImg = null;
    target.openSoundTxt = null;
    target.closeSoundTxt = null;
    target.clearCacheRl = null;
    target.upgradeRl = null;
    target.versionCheckupImg = null;
    target.logoutImg = null;
    target.helpCenterImg = null;
    target.settingLl = null;
    target.clearCacheTxt = null;
  }
}
