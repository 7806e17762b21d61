/*
 * Connects ChapterItemHolder's selection marker and name view to the row by id, failing when
 * either is missing or has the wrong type. unbind nulls both fields and rejects a second call.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ChapterItemHolder_ViewBinding implements Unbinder {
  private ChapterItemHolder target;

  public ChapterItemHolder_ViewBinding(ChapterItemHolder target, View source) {
    this.target = target;

    target.selectedStatusRl = Utils.findRequiredViewAsType(source, R.id.selected_status_rl, "field 'selectedStatusRl'", RelativeLayout.class);
    target.chapterNameTxt = Utils.findRequiredViewAsType(source, R.id.chapter_name_txt, "field 'chapterNameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterItemHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedStatusRl = null;
    target.chapterNameTxt = null;
  }
}
