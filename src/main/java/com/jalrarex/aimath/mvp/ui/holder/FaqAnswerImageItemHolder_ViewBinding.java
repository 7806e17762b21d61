/*
 * Connects the image and close icon of an image list row to FaqAnswerImageItemHolder's fields and
 * clears both on unbind. A missing id or a wrong view type fails when the binding is built.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class FaqAnswerImageItemHolder_ViewBinding implements Unbinder {
    private FaqAnswerImageItemHolder target;

    public FaqAnswerImageItemHolder_ViewBinding(FaqAnswerImageItemHolder target, View source) {
        this.target = target;

        target.answerImage = Utils.findRequiredViewAsType(source, R.id.faq_answer_img, "field 'answerImage'", ImageView.class);
        target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        FaqAnswerImageItemHolder target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.answerImage = null;
        target.closeImage = null;
    }
}
