/*
 * Binds one popup list entry to its row: the title, a bracketed date picked by the holder's type
 * flag, and an operate icon that opens a detail screen for the entry. The type flag is fixed per
 * holder at construction. It is copied onto each entity in setData, so the entity handed to the
 * detail screen carries it.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupEntity;
import com.jalrarex.aimath.mvp.ui.activity.Common2PopupDetailActivity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class Common2PopupItemHolder extends BaseHolder<Common2PopupEntity> {

    @BindView(R.id.date_txt)
    TextView dateTxt;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.operate_img)
    ImageView operateImg;

    private AppComponent mAppComponent;
    private Context mContext;
    private int mTypeFlag;

    public Common2PopupItemHolder(View view, int typeFlag) {
        super(view);
        mContext = view.getContext();
        mTypeFlag = typeFlag;
        mAppComponent = ArtUtils.obtainAppComponentFromContext(view.getContext());
    }

    @Override
    public void setData(final Common2PopupEntity data, int position) {
        // This is written before the click listener captures data, so the entity put into the
        // Intent carries this holder's flag.
        data.typeFlag = mTypeFlag;
        titleTxt.setText(data.title);
        operateImg.setImageResource(data.getOperateImgResId(mTypeFlag));
        operateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.playSound();
                Intent intent = new Intent(mContext, Common2PopupDetailActivity.class);
                intent.putExtra(Common2PopupEntity.class.getSimpleName(), data);
                mContext.startActivity(intent);
            }
        });
        
        // Flags 1 and 2 wrap date in square brackets, and flag 10 wraps created_at. Any other flag
        // never writes dateTxt, so it keeps the layout's text.
        switch(mTypeFlag){
            case 1:
            case 2:
                dateTxt.setText("["+data.date+"]");
                break;

            case 10:
                dateTxt.setText("["+data.created_at+"]");
                break;

        }
    }

}
