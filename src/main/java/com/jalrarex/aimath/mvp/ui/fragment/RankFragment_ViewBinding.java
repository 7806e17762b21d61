/*
 * Links RankFragment's two bound view fields to their views and clears them on unbind. The
 * constructor throws if either id is missing or of the wrong type, and a second unbind throws
 * because target is already null.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    target.rankRecyclerView = Utils.findRequiredViewAsType(source, R.id.rank_recycler_view, "field 'rankRecyclerView'", RecyclerView.class);
    target.promptDescText = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescText'", TextView.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails.
    this.target = null;
    target.rankRecyclerView = null;
    target.promptDescText = null;
  }
}
