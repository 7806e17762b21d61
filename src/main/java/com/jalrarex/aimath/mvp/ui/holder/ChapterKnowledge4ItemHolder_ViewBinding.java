/*
 * Resolves each view of a ChapterKnowledge4ItemHolder row from the source view by resource id and
 * writes it into the holder's package-visible fields. unbind clears them. Every lookup runs in the
 * constructor, and unbind may be called only once.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ChapterKnowledge4ItemHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fields. It is null after unbind.
     */
    private ChapterKnowledge4ItemHolder target;

    public ChapterKnowledge4ItemHolder_ViewBinding(ChapterKnowledge4ItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view has a different type. Layout ids and field types must therefore
        // match.
        target.knowledgeItem4Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4_bg, "field 'knowledgeItem4Bg'", ImageView.class);
        target.knowledgeItem4Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4_plate, "field 'knowledgeItem4Plate'", ImageView.class);
        target.knowledgeItem4Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4_star, "field 'knowledgeItem4Star'", ImageView.class);
        target.openedKnowledge4Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_4_txt, "field 'openedKnowledge4Txt'", TextView.class);
        target.unOpenKnowledge4Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_4_txt, "field 'unOpenKnowledge4Txt'", TextView.class);
        target.knowledgeItem4 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4, "field 'knowledgeItem4'", RelativeLayout.class);
        target.nodeArrow4 = Utils.findRequiredViewAsType(source, R.id.node_arrow_4, "field 'nodeArrow4'", ImageView.class);
        target.unOpenKnowledgeLockImg = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_lock_img, "field 'unOpenKnowledgeLockImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChapterKnowledge4ItemHolder target = this.target;
        // A repeated unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once the target reference is cleared, each field is set to null so the holder stops
        // referencing the row's views.
        target.knowledgeItem4Bg = null;
        target.knowledgeItem4Plate = null;
        target.knowledgeItem4Star = null;
        target.openedKnowledge4Txt = null;
        target.unOpenKnowledge4Txt = null;
        target.knowledgeItem4 = null;
        target.nodeArrow4 = null;
        target.unOpenKnowledgeLockImg = null;
    }
}
