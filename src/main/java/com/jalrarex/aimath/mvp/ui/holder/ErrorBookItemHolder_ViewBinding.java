/*
 * Connects the eight views of an error book row to ErrorBookItemHolder's fields and nulls them
 * again on unbind. Each lookup is required: a missing id, or a view of another type, fails while
 * the binding is built, with a message naming the field.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ErrorBookItemHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder only between construction and unbind; null marks the bindings as cleared.
     */
    private ErrorBookItemHolder target;

    public ErrorBookItemHolder_ViewBinding(ErrorBookItemHolder target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.enhancePracticeImg = Utils.findRequiredViewAsType(source, R.id.enhance_practice_img, "field 'enhancePracticeImg'", ImageView.class);
        target.problemResolutionImg = Utils.findRequiredViewAsType(source, R.id.problem_resolution_img, "field 'problemResolutionImg'", ImageView.class);
        target.myProgressTxt = Utils.findRequiredViewAsType(source, R.id.my_progress_txt, "field 'myProgressTxt'", TextView.class);
        target.pingjiaProgressTxt = Utils.findRequiredViewAsType(source, R.id.pingjia_progress_txt, "field 'pingjiaProgressTxt'", TextView.class);
        target.errorCountTxt = Utils.findRequiredViewAsType(source, R.id.error_count_txt, "field 'errorCountTxt'", TextView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ErrorBookItemHolder target = this.target;
        // A second unbind throws, because the first one already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call fails at the
        // guard above.
        this.target = null;

        target.titleTxt = null;
        target.enhancePracticeImg = null;
        target.problemResolutionImg = null;
        target.myProgressTxt = null;
        target.pingjiaProgressTxt = null;
        target.errorCountTxt = null;
        target.progressBar1 = null;
        target.progressBar2 = null;
    }
}
