/*
 * Connects ArenaContestListItemHolder's widget fields to views inside a row by id, and later
 * clears them. The constructor looks up each view and casts it to the field's type, and fails if a
 * required view is missing or has a different type. unbind nulls the fields once and refuses a
 * second call.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ArenaContestListItemHolder_ViewBinding implements Unbinder {
  private ArenaContestListItemHolder target;

  public ArenaContestListItemHolder_ViewBinding(ArenaContestListItemHolder target, View source) {
    this.target = target;

    target.contestStatusTxt = Utils.findRequiredViewAsType(source, R.id.contest_status_txt, "field 'contestStatusTxt'", TextView.class);
    target.contestContentTxt = Utils.findRequiredViewAsType(source, R.id.contest_content_txt, "field 'contestContentTxt'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.betterBtn = Utils.findRequiredViewAsType(source, R.id.better_btn, "field 'betterBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArenaContestListItemHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first, so from here on this binding no longer refers to the holder.
    this.target = null;

    target.contestStatusTxt = null;
    target.contestContentTxt = null;
    target.iconImg = null;
    target.userNameTxt = null;
    target.betterBtn = null;
  }
}
