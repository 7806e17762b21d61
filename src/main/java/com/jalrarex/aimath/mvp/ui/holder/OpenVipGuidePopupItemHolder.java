/*
 * Shows one VIP option as a row with a name. Its selected state is kept apart from the data:
 * setData only writes the name, and the caller sets the highlight through updateSelectedStatus.
 * The two view fields come from OpenVipGuidePopupItemHolder_ViewBinding.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarex.aimath.mvp.model.entity.VipItemEntity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class OpenVipGuidePopupItemHolder extends BaseHolder<VipItemEntity> {

    TextView nameTxt;
    LinearLayout contentLl;

    private AppComponent mAppComponent;
    private Context mContext;

    /**
     * Sets the selected state of the content layout. setData never resets it, so the caller must
     * call this for every bound row, or a reused row keeps its old highlight.
     */
    public void updateSelectedStatus(boolean isSelected){
        contentLl.setSelected(isSelected);
    }

    public OpenVipGuidePopupItemHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
    }

    @Override
    public void setData(VipItemEntity data, int position) {
        nameTxt.setText(data.name);
    }
}
