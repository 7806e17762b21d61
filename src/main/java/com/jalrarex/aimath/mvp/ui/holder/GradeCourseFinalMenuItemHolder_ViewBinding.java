/*
 * Connects the three menu icons of a final menu row to GradeCourseFinalMenuItemHolder's fields and
 * clears them on unbind. Each lookup is required, so the layout must hold all three ids as
 * ImageViews.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class GradeCourseFinalMenuItemHolder_ViewBinding implements Unbinder {
    private GradeCourseFinalMenuItemHolder target;

    public GradeCourseFinalMenuItemHolder_ViewBinding(GradeCourseFinalMenuItemHolder target, View source) {
        this.target = target;

        target.menuOne2oneImg = Utils.findRequiredViewAsType(source, R.id.menu_one2one_img, "field 'menuOne2oneImg'", ImageView.class);
        target.menuYuekeImg = Utils.findRequiredViewAsType(source, R.id.menu_yueke_img, "field 'menuYuekeImg'", ImageView.class);
        target.menuLeitaiImg = Utils.findRequiredViewAsType(source, R.id.menu_leitai_img, "field 'menuLeitaiImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GradeCourseFinalMenuItemHolder target = this.target;
        // Calling unbind a second time throws, since the first call already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row's icons.
        target.menuOne2oneImg = null;
        target.menuYuekeImg = null;
        target.menuLeitaiImg = null;
    }
}
