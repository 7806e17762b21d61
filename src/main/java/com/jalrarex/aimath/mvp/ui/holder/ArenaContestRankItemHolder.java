/*
 * Shows one member of a contest ranking as a row with the position, the real name and the correct
 * ratio. The constructor resolves the app component, but setData does not use it.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrarex.aimath.mvp.model.entity.ArenaContestMemberEntity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.utils.ArtUtils;

public class ArenaContestRankItemHolder extends BaseHolder<ArenaContestMemberEntity> {

    TextView sortTxt;
    TextView usernameTxt;
    TextView correctRatioTxt;

    private Context mContext;
    private AppComponent mAppComponent;

    public ArenaContestRankItemHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
    }

    @Override
    public void setData(ArenaContestMemberEntity data, int position) {
        // Appends an enumeration comma to the position, so a sort value of 3 shows as "3、".
        sortTxt.setText(data.sort+"、");
        usernameTxt.setText(data.realname);
        // The ratio is shown exactly as the entity holds it, with no formatting here.
        correctRatioTxt.setText(data.correct_ratio);
    }
}
