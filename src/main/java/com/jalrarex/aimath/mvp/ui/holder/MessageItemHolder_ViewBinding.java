/*
 * Links a MessageItemHolder to its row by finding six views by id: the avatar, name, status,
 * content, time and the clickable container. It stores each view in the holder field of the same
 * name. unbind nulls all six fields and works only once.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class MessageItemHolder_ViewBinding implements Unbinder {
  private MessageItemHolder target;

  /**
   * Each lookup names the field it fills, so a missing id or a wrong view type fails with a
   * message pointing at that field.
   */
  public MessageItemHolder_ViewBinding(MessageItemHolder target, View source) {
    this.target = target;

    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'userNameTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'statusTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageItemHolder target = this.target;
    // After the first unbind the stored target is null, so a repeated call throws instead of
    // writing nulls into a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadImg = null;
    target.userNameTxt = null;
    target.statusTxt = null;
    target.contentTxt = null;
    target.timeTxt = null;
    target.itemRl = null;
  }
}
