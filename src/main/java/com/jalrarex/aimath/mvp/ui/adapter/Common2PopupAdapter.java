/*
 * Shows Common2PopupEntity rows in a single layout. The type number given at construction is
 * passed on to every Common2PopupItemHolder that getHolder creates.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupEntity;
import com.jalrarex.aimath.mvp.ui.holder.Common2PopupItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class Common2PopupAdapter extends DefaultAdapter<Common2PopupEntity> {

    /**
     * The type is fixed at construction and handed unchanged to each holder. The adapter does not
     * read it anywhere else.
     */
    private  int mType;
    public Common2PopupAdapter(List<Common2PopupEntity> infos, int type) {
        super(infos);
        mType = type;
    }


    @Override
    public BaseHolder<Common2PopupEntity> getHolder(View v, int viewType) {
        return new Common2PopupItemHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_common2_popup;

    }
}
