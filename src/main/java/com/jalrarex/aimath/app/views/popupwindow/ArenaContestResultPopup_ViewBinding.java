/*
 * Connects ArenaContestResultPopup's package-visible view fields to the views of its layout;
 * ButterKnife.bind(this) reaches it by building this class with the popup itself as the view root.
 * The constructor looks up each of the nine views by id and type. unbind() reverses that by
 * nulling the same fields, after which the binding can't be used again.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ArenaContestResultPopup_ViewBinding implements Unbinder {
  private ArenaContestResultPopup target;

  @UiThread
  public ArenaContestResultPopup_ViewBinding(ArenaContestResultPopup target) {
    // The popup is itself a View, so it serves as both the target and the root searched for ids.
    this(target, target);
  }

  @UiThread
  public ArenaContestResultPopup_ViewBinding(ArenaContestResultPopup target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the inflated layout or the view
    // has another type, so the layout and these fields must change together.
    target.resultFlagImg = Utils.findRequiredViewAsType(source, R.id.result_flag_img, "field 'resultFlagImg'", ImageView.class);
    target.resultMsgImg = Utils.findRequiredViewAsType(source, R.id.result_msg_img, "field 'resultMsgImg'", ImageView.class);
    target.userRatioLabelTxt = Utils.findRequiredViewAsType(source, R.id.user_ratio_label_txt, "field 'userRatioLabelTxt'", TextView.class);
    target.userRatioResultTxt = Utils.findRequiredViewAsType(source, R.id.user_ratio_result_txt, "field 'userRatioResultTxt'", TextView.class);
    target.userTimeResultTxt = Utils.findRequiredViewAsType(source, R.id.user_time_result_txt, "field 'userTimeResultTxt'", TextView.class);
    target.betterRatioResultTxt = Utils.findRequiredViewAsType(source, R.id.better_ratio_result_txt, "field 'betterRatioResultTxt'", TextView.class);
    target.betterTimeResultTxt = Utils.findRequiredViewAsType(source, R.id.better_time_result_txt, "field 'betterTimeResultTxt'", TextView.class);
    target.betterAnswerResultLl = Utils.findRequiredViewAsType(source, R.id.better_answer_result_ll, "field 'betterAnswerResultLl'", LinearLayout.class);
    target.operateImg = Utils.findRequiredViewAsType(source, R.id.operate_img, "field 'operateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaContestResultPopup target = this.target;
    // A second call throws; clearing target first marks the binding as spent before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultFlagImg = null;
    target.resultMsgImg = null;
    target.userRatioLabelTxt = null;
    target.userRatioResultTxt = null;
    target.userTimeResultTxt = null;
    target.betterRatioResultTxt = null;
    target.betterTimeResultTxt = null;
    target.betterAnswerResultLl = null;
    target.operateImg = null;
  }
}
