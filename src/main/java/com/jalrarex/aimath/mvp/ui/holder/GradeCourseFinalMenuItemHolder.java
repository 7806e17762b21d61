/*
 * Binds a row of three menu icons for a grade phase node. All three icons share one click handler
 * that only shows a toast saying the feature is not open yet.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.GradePhaseNode;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class GradeCourseFinalMenuItemHolder extends BaseHolder<GradePhaseNode> implements View.OnClickListener {

    @BindView(R.id.menu_one2one_img)
    ImageView menuOne2oneImg;
    @BindView(R.id.menu_yueke_img)
    ImageView menuYuekeImg;
    @BindView(R.id.menu_leitai_img)
    ImageView menuLeitaiImg;

    private AppComponent mAppComponent;
    private Context mContext;
    private GradePhaseNode mData;
    private LoadingPopupView loadingView;

    public GradeCourseFinalMenuItemHolder(View view) {
        super(view);
        mContext = view.getContext();
        mAppComponent = ArtUtils.obtainAppComponentFromContext(view.getContext());
    }

    @Override
    public void setData(GradePhaseNode data, int position) {
        mData = data;
        // Listeners are registered again on each bind. The holder itself is the listener, so all
        // three icons reach onClick.
        menuOne2oneImg.setOnClickListener(this);
        menuYuekeImg.setOnClickListener(this);
        menuLeitaiImg.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // The toast is the same for all three icons, since the view id is not checked.
        super.onClick(v);
        ToastUtils.show("暂未开放，敬请期待");
    }
}
