/*
 * Looks up ArenaContestRankItemHolder's three text views by id in a row and assigns them to its
 * fields, failing when a view is missing or has the wrong type. unbind nulls those fields and
 * throws if it is called twice.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ArenaContestRankItemHolder_ViewBinding implements Unbinder {
  private ArenaContestRankItemHolder target;

  public ArenaContestRankItemHolder_ViewBinding(ArenaContestRankItemHolder target, View source) {
    this.target = target;

    target.sortTxt = Utils.findRequiredViewAsType(source, R.id.sort_txt, "field 'sortTxt'", TextView.class);
    // The name field is bound to user_name_txt, the same id that the arena contest list row uses
    // for its name.
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'usernameTxt'", TextView.class);
    target.correctRatioTxt = Utils.findRequiredViewAsType(source, R.id.correct_ratio_txt, "field 'correctRatioTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ArenaContestRankItemHolder target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortTxt = null;
    target.usernameTxt = null;
    target.correctRatioTxt = null;
  }
}
