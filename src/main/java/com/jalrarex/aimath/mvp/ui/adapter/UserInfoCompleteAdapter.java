/*
 * Shows AttchEntity rows for completing user info. The base adapter inflates the layout from
 * getLayoutId and getHolder wraps each view in a UserInfoCompleteItemHolder.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.ui.holder.UserInfoCompleteItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class UserInfoCompleteAdapter extends DefaultAdapter<AttchEntity> {
    public UserInfoCompleteAdapter(List<AttchEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<AttchEntity> getHolder(View v, int viewType) {
        return new UserInfoCompleteItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this layout, because viewType is ignored.
        return R.layout.recycler_userinfocomplete_item;

    }
}
