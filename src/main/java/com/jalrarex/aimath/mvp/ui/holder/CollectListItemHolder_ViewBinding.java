/*
 * Fills CollectListItemHolder's four view fields from the row by resource id, failing with an
 * error naming the field if a view is missing or of another type. unbind nulls the fields again
 * and works once: target is cleared first, and a second call throws IllegalStateException.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class CollectListItemHolder_ViewBinding implements Unbinder {
  private CollectListItemHolder target;

  public CollectListItemHolder_ViewBinding(CollectListItemHolder target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.collectTimeTxt = Utils.findRequiredViewAsType(source, R.id.collect_time_txt, "field 'collectTimeTxt'", TextView.class);
    target.cancelCollectImg = Utils.findRequiredViewAsType(source, R.id.cancel_collect_img, "field 'cancelCollectImg'", ImageView.class);
    target.problemResolutionImg = Utils.findRequiredViewAsType(source, R.id.problem_resolution_img, "field 'problemResolutionImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's setData would meet null views.
    target.titleTxt = null;
    target.collectTimeTxt = null;
    target.cancelCollectImg = null;
    target.problemResolutionImg = null;
  }
}
