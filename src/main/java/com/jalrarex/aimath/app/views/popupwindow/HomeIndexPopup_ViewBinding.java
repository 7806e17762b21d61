/*
 * Fills a HomeIndexPopup's description, close and title fields from views under the given source,
 * failing at bind time if an id is missing or has another type; unbind() nulls them and may run
 * only once.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class HomeIndexPopup_ViewBinding implements Unbinder {
  private HomeIndexPopup target;

  public HomeIndexPopup_ViewBinding(HomeIndexPopup target) {
    this(target, target);
  }

  public HomeIndexPopup_ViewBinding(HomeIndexPopup target, View source) {
    this.target = target;

    target.descTxt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'descTxt'", TextView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeIndexPopup target = this.target;
    // A null target means unbind() already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descTxt = null;
    target.closeImg = null;
    target.titleTxt = null;
  }
}
