/*
 * Looks up each view of a ChapterKnowledge2ItemHolder row in the source view by resource id and
 * assigns it to the holder's package-visible fields. unbind clears those fields again. The
 * constructor does every lookup at once, and unbind may run only once.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ChapterKnowledge2ItemHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the holder's fields. It is null after unbind.
     */
    private ChapterKnowledge2ItemHolder target;

    public ChapterKnowledge2ItemHolder_ViewBinding(ChapterKnowledge2ItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view has another type. The row layout and these fields must therefore
        // agree.
        target.knowledgeItem2Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2_bg, "field 'knowledgeItem2Bg'", ImageView.class);
        target.knowledgeItem2Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2_plate, "field 'knowledgeItem2Plate'", ImageView.class);
        target.knowledgeItem2Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2_star, "field 'knowledgeItem2Star'", ImageView.class);
        target.openedKnowledge2Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_2_txt, "field 'openedKnowledge2Txt'", TextView.class);
        target.unOpenKnowledge2Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_2_txt, "field 'unOpenKnowledge2Txt'", TextView.class);
        target.knowledgeItem2 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2, "field 'knowledgeItem2'", RelativeLayout.class);
        target.nodeArrow2 = Utils.findRequiredViewAsType(source, R.id.node_arrow_2, "field 'nodeArrow2'", ImageView.class);
        target.unOpenKnowledgeLockImg = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_lock_img, "field 'unOpenKnowledgeLockImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChapterKnowledge2ItemHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views, after the target
        // reference itself has been cleared.
        target.knowledgeItem2Bg = null;
        target.knowledgeItem2Plate = null;
        target.knowledgeItem2Star = null;
        target.openedKnowledge2Txt = null;
        target.unOpenKnowledge2Txt = null;
        target.knowledgeItem2 = null;
        target.nodeArrow2 = null;
        target.unOpenKnowledgeLockImg = null;
    }
}
