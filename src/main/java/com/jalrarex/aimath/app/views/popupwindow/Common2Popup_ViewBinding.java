/*
 * Connects Common2Popup's view fields to its layout by id and type, with the popup itself as the
 * view root, and clears them again in unbind(), after which the binding is spent.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class Common2Popup_ViewBinding implements Unbinder {
  private Common2Popup target;

  @UiThread
  public Common2Popup_ViewBinding(Common2Popup target) {
    // The popup is a View, so it is searched directly for its child ids.
    this(target, target);
  }

  @UiThread
  public Common2Popup_ViewBinding(Common2Popup target, View source) {
    this.target = target;

    // Any id missing from the layout or bound to another view type makes construction fail with an
    // exception.
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    target.promptDescText = Utils.findRequiredViewAsType(source, R.id.prompt_desc_txt, "field 'promptDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Common2Popup target = this.target;
    // A second unbind() throws; target is dropped first, then each field is nulled so the popup
    // holds no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImg = null;
    target.contentRecyclerView = null;
    target.contentLl = null;
    target.closeImg = null;
    target.promptDescText = null;
  }
}
