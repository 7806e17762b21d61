/*
 * Shows a centered notice popup with a title and HTML content, resolving images in the content
 * through MImageGetter, and closes from its close button. When it was built with needCache set,
 * closing also records the daily home popup through SharedPreferencesUtils.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.utils.SharedPreferencesUtils;
import com.jalrarex.aimath.app.views.html.MImageGetter;

@SuppressWarnings("ConstantConditions")
public class HomeIndexPopup extends CenterPopupView implements View.OnClickListener{

    TextView descTxt;
    ImageView closeImg;
    TextView titleTxt;

    private Context mContext;
    private String title;
    private String content;
    private Unbinder mUnbinder;
    private boolean needCache;      //是否缓存数据

    public HomeIndexPopup(Context context,String title, String content, boolean needCache) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.needCache = needCache;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        closeImg.setOnClickListener(this);

        // Empty or null content leaves whatever text the layout sets; otherwise the HTML is parsed
        // with an image getter and no tag handler.
        if (!TextUtils.isEmpty(content)){
            descTxt.setText(Html.fromHtml(content, new MImageGetter(descTxt, getContext()), null));
        }

        if (!TextUtils.isEmpty(title)){
            titleTxt.setText(title);
        }

    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.close_img:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Recorded inside dismiss() itself, so the record is written on every dismissal, not only
        // when the close button is tapped.
        if (needCache){
            SharedPreferencesUtils.recordHomeIndexPopupForEveryDay(mContext);
        }
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home_index;
    }

}
