/*
 * Connects ChapterKnowledgeItemHolder to its row layout. The constructor finds each of the 28
 * views, seven per slot for four slots, by resource id and stores it in the matching holder field;
 * unbind later sets all those fields to null. The constructor must run before the holder's
 * setItemChildData, which uses these fields without null checks. unbind works only once per
 * binding, because it clears target first and a second call fails.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrarex.aimath.R;

public class ChapterKnowledgeItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ChapterKnowledgeItemHolder target;

  /**
   * source is the row's root view; every id must resolve to a view of the stated type, or
   * findRequiredViewAsType fails with an error that quotes the field description string.
   */
  public ChapterKnowledgeItemHolder_ViewBinding(ChapterKnowledgeItemHolder target, View source) {
    this.target = target;

    // Slot 1 views; each slot's ids follow the pattern knowledge_item_N_bg, _plate, _star,
    // opened_knowledge_N_txt, un_open_knowledge_N_txt, knowledge_item_N and node_arrow_N, with N
    // from 1 to 4.
    target.knowledgeItem1Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1_bg, "field 'knowledgeItem1Bg'", ImageView.class);
    target.knowledgeItem1Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1_plate, "field 'knowledgeItem1Plate'", ImageView.class);
    target.knowledgeItem1Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1_star, "field 'knowledgeItem1Star'", ImageView.class);
    target.openedKnowledge1Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_1_txt, "field 'openedKnowledge1Txt'", TextView.class);
    target.unOpenKnowledge1Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_1_txt, "field 'unOpenKnowledge1Txt'", TextView.class);
    target.knowledgeItem1 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_1, "field 'knowledgeItem1'", RelativeLayout.class);
    target.nodeArrow1 = Utils.findRequiredViewAsType(source, R.id.node_arrow_1, "field 'nodeArrow1'", ImageView.class);
    // Slot 2 views, the same seven in the same order as slot 1.
    target.knowledgeItem2Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2_bg, "field 'knowledgeItem2Bg'", ImageView.class);
    target.knowledgeItem2Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2_plate, "field 'knowledgeItem2Plate'", ImageView.class);
    target.knowledgeItem2Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2_star, "field 'knowledgeItem2Star'", ImageView.class);
    target.openedKnowledge2Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_2_txt, "field 'openedKnowledge2Txt'", TextView.class);
    target.unOpenKnowledge2Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_2_txt, "field 'unOpenKnowledge2Txt'", TextView.class);
    target.knowledgeItem2 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_2, "field 'knowledgeItem2'", RelativeLayout.class);
    target.nodeArrow2 = Utils.findRequiredViewAsType(source, R.id.node_arrow_2, "field 'nodeArrow2'", ImageView.class);
    // Slot 3 views, again the same seven.
    target.knowledgeItem3Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3_bg, "field 'knowledgeItem3Bg'", ImageView.class);
    target.knowledgeItem3Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3_plate, "field 'knowledgeItem3Plate'", ImageView.class);
    target.knowledgeItem3Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3_star, "field 'knowledgeItem3Star'", ImageView.class);
    target.openedKnowledge3Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_3_txt, "field 'openedKnowledge3Txt'", TextView.class);
    target.unOpenKnowledge3Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_3_txt, "field 'unOpenKnowledge3Txt'", TextView.class);
    target.knowledgeItem3 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_3, "field 'knowledgeItem3'", RelativeLayout.class);
    target.nodeArrow3 = Utils.findRequiredViewAsType(source, R.id.node_arrow_3, "field 'nodeArrow3'", ImageView.class);
    // Slot 4 views, which setItemData uses for list index 3, the highest index a row can show.
    target.knowledgeItem4Bg = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4_bg, "field 'knowledgeItem4Bg'", ImageView.class);
    target.knowledgeItem4Plate = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4_plate, "field 'knowledgeItem4Plate'", ImageView.class);
    target.knowledgeItem4Star = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4_star, "field 'knowledgeItem4Star'", ImageView.class);
    target.openedKnowledge4Txt = Utils.findRequiredViewAsType(source, R.id.opened_knowledge_4_txt, "field 'openedKnowledge4Txt'", TextView.class);
    target.unOpenKnowledge4Txt = Utils.findRequiredViewAsType(source, R.id.un_open_knowledge_4_txt, "field 'unOpenKnowledge4Txt'", TextView.class);
    target.knowledgeItem4 = Utils.findRequiredViewAsType(source, R.id.knowledge_item_4, "field 'knowledgeItem4'", RelativeLayout.class);
    target.nodeArrow4 = Utils.findRequiredViewAsType(source, R.id.node_arrow_4, "field 'nodeArrow4'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // holder.
    ChapterKnowledgeItemHolder target = this.target;
    // A second unbind on the same binding throws here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references the row's views, and any later bind
    // of this holder would meet null fields.
    target.knowledgeItem1Bg = null;
    target.knowledgeItem1Plate = null;
    target.knowledgeItem1Star = null;
    target.openedKnowledge1Txt = null;
    target.unOpenKnowledge1Txt = null;
    target.knowledgeItem1 = null;
    target.nodeArrow1 = null;
    target.knowledgeItem2Bg = null;
    target.knowledgeItem2Plate = null;
    target.knowledgeItem2Star = null;
    target.openedKnowledge2Txt = null;
    target.unOpenKnowledge2Txt = null;
    target.knowledgeItem2 = null;
    target.nodeArrow2 = null;
    target.knowledgeItem3Bg = null;
    target.knowledgeItem3Plate = null;
    target.knowledgeItem3Star = null;
    target.openedKnowledge3Txt = null;
    target.unOpenKnowledge3Txt = null;
    target.knowledgeItem3 = null;
    target.nodeArrow3 = null;
    target.knowledgeItem4Bg = null;
    target.knowledgeItem4Plate = null;
    target.knowledgeItem4Star = null;
    target.openedKnowledge4Txt = null;
    target.unOpenKnowledge4Txt = null;
    target.knowledgeItem4 = null;
    target.nodeArrow4 = null;
  }
}
