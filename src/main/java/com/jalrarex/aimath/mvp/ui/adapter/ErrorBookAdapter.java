/*
 * Shows ErrorBookItemEntity rows in a RecyclerView. The base adapter inflates the layout from
 * getLayoutId and getHolder wraps each view in an ErrorBookItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.ErrorBookItemEntity;
import com.jalrarex.aimath.mvp.ui.holder.ErrorBookItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class ErrorBookAdapter extends DefaultAdapter<ErrorBookItemEntity> {
    public ErrorBookAdapter(List<ErrorBookItemEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ErrorBookItemEntity> getHolder(View v, int viewType) {
        return new ErrorBookItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this layout, because viewType is ignored.
        return R.layout.recycle_error_book;

    }
}
