/*
 * Assigns ChapterKnowledge1ItemHolder's eight row views by id: background, plate, star, opened and
 * unopened names, node layout, arrow and lock icon. Each lookup is required and typed, so a
 * missing view or a mismatched type fails while the holder is being set up rather than later in
 * setData. unbind nulls all eight fields and throws if it is called twice.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ChapterKnowledge1ItemHolder_ViewBinding implements Unbinder {
  private ChapterKnowledge1ItemHolder target;

  public ChapterKnowledge1ItemHolder_ViewBinding(ChapterKnowledge1ItemHolder target, View source) {
    this.target = target;

    target.knowledgeItem1Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1_bg, "field 'knowledgeItem1Bg'", ImageView.class);
    target.knowledgeItem1Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1_plate, "field 'knowledgeItem1Plate'", ImageView.class);
    target.knowledgeItem1Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1_star, "field 'knowledgeItem1Star'", ImageView.class);
    target.openedKnowledge1Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_1_txt, "field 'openedKnowledge1Txt'", TextView.class);
    target.unOpenKnowledge1Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_1_txt, "field 'unOpenKnowledge1Txt'", TextView.class);
    target.knowledgeItem1 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1, "field 'knowledgeItem1'", RelativeLayout.class);
    target.nodeArrow1 = Utils.findRequiredViewAsType(source, R.id.node_arrow_1, "field 'nodeArrow1'", ImageView.class);
    // The lock icon is bound here like the others, and setItemChildData reads it directly from
    // this field.
    target.unOpenKnowledgeLockImg = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_lock_img, "field 'unOpenKnowledgeLockImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChapterKnowledge1ItemHolder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.knowledgeItem1Bg = null;
    target.knowledgeItem1Plate = null;
    target.knowledgeItem1Star = null;
    target.openedKnowledge1Txt = null;
    target.unOpenKnowledge1Txt = null;
    target.knowledgeItem1 = null;
    target.nodeArrow1 = null;
    target.unOpenKnowledgeLockImg = null;
  }
}
