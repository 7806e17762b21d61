/*
 * Shows one leaderboard row in one of two layouts, fixed for each holder when it is built. An
 * accuracy ranking shows the name, the value and a progress bar. The other ranking shows the name
 * and the value in a separate layout. Both show a rank number from the adapter position and load
 * the avatar through the app component's image loader.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarex.aimath.mvp.model.entity.RankItemEntity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class RankItemHolder extends BaseHolder<RankItemEntity> {

    TextView rankNoTxt;
    ImageView userHeaderImg;
    TextView userIdTxt;
    TextView practiceNumTxt;
    RelativeLayout userPracticeRl;
    TextView userNameTxt;
    TextView practiceAccuracyTxt;
    ProgressBar progressBar1;
    RelativeLayout userAccuracyRl;

    private boolean mIsAccuracy; //是否为正确率排行

    private AppComponent mAppComponent;

    /**
     * isAccuracy is fixed for the life of the holder, so an adapter needs separate holders for the
     * two ranking kinds.
     */
    public RankItemHolder(View itemView,boolean isAccuracy) {
        super(itemView);
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(itemView.getContext());
        mIsAccuracy  = isAccuracy;
    }

    @Override
    public void setData(RankItemEntity data, int position) {

        // The position counts from zero, so position 0 shows rank "1".
        rankNoTxt.setText(""+(position+1));
        ArtUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader()
                .loadImage(
                    itemView.getContext(),
                    ImageConfigImpl
                    .builder()
                    .url(data.avatar)
                    .imageView(userHeaderImg)
                    .build()
                );
        // The progress starts at 0, so a value that is empty or has no "%" leaves the bar empty.
        int progress=0;
        if(mIsAccuracy){
            userAccuracyRl.setVisibility(View.VISIBLE);
            userPracticeRl.setVisibility(View.GONE);
            // The "%" is stripped and the rest is parsed as a whole number: "85%" gives 85. The
            // text must be an integer once the "%" is gone, because a value like "85.5%" makes
            // parseInt throw NumberFormatException.
            if(!TextUtils.isEmpty(data.value)&&data.value.contains("%")){
                progress = Integer.parseInt(data.value.replace("%",""));
            }
            progressBar1.setProgress(progress);
            userNameTxt.setText(data.realname);
            practiceAccuracyTxt.setText(data.value);
        }else {
            userAccuracyRl.setVisibility(View.GONE);
            userPracticeRl.setVisibility(View.VISIBLE);
            userIdTxt.setText(data.realname);
            practiceNumTxt.setText(data.value);
        }

    }
}
