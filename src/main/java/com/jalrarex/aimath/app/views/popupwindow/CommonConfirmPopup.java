/*
 * Shows a confirm dialog as a centred popup, with a title, description and confirm action all
 * given by the caller. onCreate binds the views, fills the texts and wires the two buttons. Cancel
 * dismisses, while confirm runs only the caller's listener, so that listener must dismiss the
 * popup itself if it should close. onDismiss releases the bindings.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;

/**
 * @Package com.jalrarex.aimath.app.views.popupwindow
 * 通用提示但有取消标签的弹窗
 */
public class CommonConfirmPopup extends CenterPopupView {
    ImageView cancelImg;//取消按钮
    ImageView confirmImg;//确定按钮
    TextView
            titleTxt,//标题、
            descTxt;//描述

    private View.OnClickListener mConfirmListener;
    private String mTitle;
    private String mDesc;

    private Unbinder mUnbinder;
    private Context mContext;

    /**
     * Values are only stored here; they reach the views in onCreate, once binding has filled the
     * view fields.
     */
    public CommonConfirmPopup(@NonNull Context context, String title, String desc, View.OnClickListener confirmListener) {
        super(context);
        mContext = context;
        mConfirmListener = confirmListener;
        mTitle = title;
        mDesc = desc;
    }

    @CallSuper
    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        titleTxt.setText(mTitle);
        descTxt.setText(mDesc);

        confirmImg.setOnClickListener(mConfirmListener);

        cancelImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common_confirm;
    }

    @CallSuper
    @Override
    protected void onDismiss() {
        // Skips unbinding when onCreate never ran or ButterKnife found no binding.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }
}
