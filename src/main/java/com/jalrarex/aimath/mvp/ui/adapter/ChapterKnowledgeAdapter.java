/*
 * Shows KnowledgeEntity rows in a repeating cycle of four layouts and four holders, chosen by row
 * position. The type returned by getItemViewType picks both the layout and the holder class, and
 * every holder also receives the full list.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.KnowledgeEntity;
import com.jalrarex.aimath.mvp.ui.holder.ChapterKnowledge1ItemHolder;
import com.jalrarex.aimath.mvp.ui.holder.ChapterKnowledge2ItemHolder;
import com.jalrarex.aimath.mvp.ui.holder.ChapterKnowledge3ItemHolder;
import com.jalrarex.aimath.mvp.ui.holder.ChapterKnowledge4ItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ChapterKnowledgeAdapter extends DefaultAdapter<KnowledgeEntity> {
    /**
     * This is the same list reference that is given to the base class, and it is handed on to each
     * holder.
     */
    private List<KnowledgeEntity> mDatas;

    public ChapterKnowledgeAdapter(List<KnowledgeEntity> infos) {
        super(infos);
        this.mDatas = infos;
    }

    @Override
    public BaseHolder<KnowledgeEntity> getHolder(View v, int viewType) {
        // Types 0, 1 and 2 each get their own holder. Any other value, which in practice means 3,
        // gets the fourth holder.
        if(viewType == 0)
            return new ChapterKnowledge1ItemHolder(v, mDatas);
        else if(viewType == 1)
            return new ChapterKnowledge2ItemHolder(v, mDatas);
        else if(viewType == 2)
            return new ChapterKnowledge3ItemHolder(v, mDatas);
        else
            return new ChapterKnowledge4ItemHolder(v, mDatas);
    }

    @Override
    public int getItemViewType(int position) {
        // The result always falls in 0–3. For example, position 6 gives type 2 and position 7
        // gives type 3.
        if(position < 4)
            return position;
        else
            return position % 4;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The branches here must stay in step with getHolder, so that each layout meets the holder
        // built for it.
        if(viewType == 0)
            return R.layout.recycle_knowledge1;
        else if(viewType == 1)
            return R.layout.recycle_knowledge2;
        else if(viewType == 2)
            return R.layout.recycle_knowledge3;
        else
            return R.layout.recycle_knowledge4;
    }
}
