/*
 * Shows MessageEntity rows in a RecyclerView. The base adapter inflates the layout from
 * getLayoutId and getHolder wraps each view in a MessageItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.MessageEntity;
import com.jalrarex.aimath.mvp.ui.holder.MessageItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MessageAdapter extends DefaultAdapter<MessageEntity> {
    public MessageAdapter(List<MessageEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MessageEntity> getHolder(View v, int viewType) {
        return new MessageItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this one layout, because viewType is not consulted.
        return R.layout.recycle_message_center;

    }
}
