/*
 * Connects the three views of a popup row to Common2PopupItemHolder's fields and clears them again
 * on unbind. Each lookup is required, so a layout lacking one of the ids fails when the binding is
 * built.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class Common2PopupItemHolder_ViewBinding implements Unbinder {
    private Common2PopupItemHolder target;

    public Common2PopupItemHolder_ViewBinding(Common2PopupItemHolder target, View source) {
        this.target = target;

        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'dateTxt'", TextView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.operateImg = Utils.findRequiredViewAsType(source, R.id.operate_img, "field 'operateImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        Common2PopupItemHolder target = this.target;
        // A second unbind throws instead of nulling fields on a holder that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTxt = null;
        target.titleTxt = null;
        target.operateImg = null;
    }
}
