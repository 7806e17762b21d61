/*
 * Shows one message row: the sender's name and avatar, the time, the title and a read/unread
 * badge. A tap on the row opens a practice screen chosen by the message type. The view fields are
 * filled by MessageItemHolder_ViewBinding before setData runs. The context taken in the
 * constructor is used for image loading, resources and starting activities.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.MessageEntity;
import com.jalrarex.aimath.mvp.ui.activity.AssignmentPracticeActivity;
import com.jalrarex.aimath.mvp.ui.activity.ExercisePracticeParseActivity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class MessageItemHolder extends BaseHolder<MessageEntity> {

    ImageView userHeadImg;
    TextView userNameTxt;
    TextView statusTxt;
    TextView contentTxt;
    TextView timeTxt;
    RelativeLayout itemRl;

    private AppComponent mAppComponent;
    private Context mContext;

    public MessageItemHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);

    }

    @Override
    public void setData(MessageEntity data, int position) {
        userNameTxt.setText(data.from_member_name);
        timeTxt.setText(data.created_at);
        // Glide loads the sender's avatar and crops it to rounded corners with a radius of 20
        // pixels before showing it in the head image.
        Glide.with(mContext).load(data.from_member_avatar).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(userHeadImg);
        contentTxt.setText(data.message_title);
        // Each branch sets the text, the background and the colour together, so a reused row never
        // mixes the styles of both states.
        if(data.isRead()){
            statusTxt.setText("已读");
            statusTxt.setBackgroundResource(R.drawable.bg_item_green);
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.read_over_status_green));
        }else {
            statusTxt.setText("未读");
            statusTxt.setBackgroundResource(R.drawable.bg_item_orange);
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.read_over_status_orange));
        }

        // A new listener is attached on every bind and replaces the old one. That way the click
        // always uses the message bound most recently, not one from an earlier position.
        itemRl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Types 21 and 24 open AssignmentPracticeActivity, and 22 and 23 open
                // ExercisePracticeParseActivity, each with the message's type_id. Any other type
                // makes the tap do nothing.
                switch (data.type){
                    case 21:
                    case 24:
                        AssignmentPracticeActivity.startActivity(mContext,data.type_id);
                        break;
                    case 22:
                    case 23:
                        ExercisePracticeParseActivity.startActivity(mContext,data.type_id);
                        break;
                }
            }
        });
    }
}
