/*
 * Connects the six views of an answer history row to ExerciseAnswerHistoryItemHolder's fields by
 * id and type, and clears all six again on unbind. Every lookup is required, so the row layout
 * must hold each id with a matching view type, or construction fails with a message naming the
 * field.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ExerciseAnswerHistoryItemHolder_ViewBinding implements Unbinder {
    private ExerciseAnswerHistoryItemHolder target;

    public ExerciseAnswerHistoryItemHolder_ViewBinding(ExerciseAnswerHistoryItemHolder target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.chapterNameTxt = Utils.findRequiredViewAsType(source, R.id.chapter_name_txt, "field 'chapterNameTxt'", TextView.class);
        target.answerDateTxt = Utils.findRequiredViewAsType(source, R.id.answer_date_txt, "field 'answerDateTxt'", TextView.class);
        target.answerResultTxt = Utils.findRequiredViewAsType(source, R.id.answer_result_txt, "field 'answerResultTxt'", TextView.class);
        target.operateImg = Utils.findRequiredViewAsType(source, R.id.operate_img, "field 'operateImg'", ImageView.class);
        target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExerciseAnswerHistoryItemHolder target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the holder's references to the row's views once the
        // bindings are released.
        target.titleTxt = null;
        target.chapterNameTxt = null;
        target.answerDateTxt = null;
        target.answerResultTxt = null;
        target.operateImg = null;
        target.itemRl = null;
    }
}
