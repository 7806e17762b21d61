/*
 * Looks up the palette and the four button views of a DraftPopup by id and type into its fields;
 * unbind() nulls those same five fields once and throws if called again.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.views.draft.PaletteView;

public class DraftPopup_ViewBinding implements Unbinder {
  private DraftPopup target;

  public DraftPopup_ViewBinding(DraftPopup target) {
    this(target, target);
  }

  public DraftPopup_ViewBinding(DraftPopup target, View source) {
    this.target = target;

    // Requested as PaletteView, so the layout must use that custom view under this id or the bind
    // fails straight away.
    target.palette = Utils.findRequiredViewAsType(source, R.id.palette, "field 'palette'", PaletteView.class);
    target.undo = Utils.findRequiredViewAsType(source, R.id.undo, "field 'undo'", ImageView.class);
    target.redo = Utils.findRequiredViewAsType(source, R.id.redo, "field 'redo'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    DraftPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.palette = null;
    target.undo = null;
    target.redo = null;
    target.clear = null;
    target.close = null;
  }
}
