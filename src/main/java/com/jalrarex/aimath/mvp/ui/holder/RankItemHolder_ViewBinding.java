/*
 * Links a RankItemHolder to its row by finding nine views by id. These are the rank number, the
 * avatar, the two containers and the text and progress widgets inside them. Each view is stored in
 * the holder field of the same name. unbind nulls every field and works only once for each
 * binding.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class RankItemHolder_ViewBinding implements Unbinder {
  private RankItemHolder target;

  /**
   * Both containers and all their children are looked up no matter which ranking kind the holder
   * shows. So the layout must contain every id, or the constructor fails.
   */
  public RankItemHolder_ViewBinding(RankItemHolder target, View source) {
    this.target = target;

    target.rankNoTxt = Utils.findRequiredViewAsType(source, R.id.rank_no_txt, "field 'rankNoTxt'", TextView.class);
    target.userHeaderImg = Utils.findRequiredViewAsType(source, R.id.user_header_img, "field 'userHeaderImg'", ImageView.class);
    target.userIdTxt = Utils.findRequiredViewAsType(source, R.id.user_id_txt, "field 'userIdTxt'", TextView.class);
    target.practiceNumTxt = Utils.findRequiredViewAsType(source, R.id.practice_num_txt, "field 'practiceNumTxt'", TextView.class);
    target.userPracticeRl = Utils.findRequiredViewAsType(source, R.id.user_practice_rl, "field 'userPracticeRl'", RelativeLayout.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.practiceAccuracyTxt = Utils.findRequiredViewAsType(source, R.id.practice_accuracy_txt, "field 'practiceAccuracyTxt'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.userAccuracyRl = Utils.findRequiredViewAsType(source, R.id.user_accuracy_rl, "field 'userAccuracyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankItemHolder target = this.target;
    // The target is cleared first, so a second call throws rather than running the null
    // assignments again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankNoTxt = null;
    target.userHeaderImg = null;
    target.userIdTxt = null;
    target.practiceNumTxt = null;
    target.userPracticeRl = null;
    target.userNameTxt = null;
    target.practiceAccuracyTxt = null;
    target.progressBar1 = null;
    target.userAccuracyRl = null;
  }
}
