/*
 * Finds each view of a ChapterKnowledge3ItemHolder row in the source view by resource id and
 * stores it in the holder's package-visible fields. unbind nulls them again. All lookups happen in
 * the constructor, and unbind is allowed once.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ChapterKnowledge3ItemHolder_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fields. It is null once unbind has run.
     */
    private ChapterKnowledge3ItemHolder target;

    public ChapterKnowledge3ItemHolder_ViewBinding(ChapterKnowledge3ItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view is of another type. The layout must therefore contain each id with the
        // declared type.
        target.knowledgeItem3Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3_bg, "field 'knowledgeItem3Bg'", ImageView.class);
        target.knowledgeItem3Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3_plate, "field 'knowledgeItem3Plate'", ImageView.class);
        target.knowledgeItem3Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3_star, "field 'knowledgeItem3Star'", ImageView.class);
        target.openedKnowledge3Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_3_txt, "field 'openedKnowledge3Txt'", TextView.class);
        target.unOpenKnowledge3Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_3_txt, "field 'unOpenKnowledge3Txt'", TextView.class);
        target.knowledgeItem3 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3, "field 'knowledgeItem3'", RelativeLayout.class);
        target.nodeArrow3 = Utils.findRequiredViewAsType(source, R.id.node_arrow_3, "field 'nodeArrow3'", ImageView.class);
        target.unOpenKnowledgeLockImg = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_lock_img, "field 'unOpenKnowledgeLockImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChapterKnowledge3ItemHolder target = this.target;
        // Calling unbind twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After the target reference is cleared, each field is nulled so the holder no longer
        // references the row's views.
        target.knowledgeItem3Bg = null;
        target.knowledgeItem3Plate = null;
        target.knowledgeItem3Star = null;
        target.openedKnowledge3Txt = null;
        target.unOpenKnowledge3Txt = null;
        target.knowledgeItem3 = null;
        target.nodeArrow3 = null;
        target.unOpenKnowledgeLockImg = null;
    }
}
