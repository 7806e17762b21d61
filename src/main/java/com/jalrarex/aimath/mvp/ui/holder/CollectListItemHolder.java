/*
 * Binds one saved exercise row: setData shows the subject as HTML and the time it was saved, then
 * wires two buttons. The cancel button sends the exercise_bank_id with "cancel" to
 * CollectListPresenter, with this holder as the message target. When handleMessage gets what 2, it
 * posts a CollectEvent on the default EventBus and leaves any list update to subscribers. The
 * other button opens CollectDetailActivity for the same id. The holder also serves as the
 * presenter's view for loading and snackbar messages.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.app.events.CollectEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectItemEntity;
import com.jalrarex.aimath.mvp.presenter.CollectListPresenter;
import com.jalrarex.aimath.mvp.ui.activity.CollectDetailActivity;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class CollectListItemHolder extends BaseHolder<ExerciseCollectItemEntity> implements IView {

    TextView titleTxt;
    TextView collectTimeTxt;
    ImageView cancelCollectImg;
    ImageView problemResolutionImg;

    private Context mContext;
    private AppComponent mAppComponent;
    /**
     * Per-holder presenter built from the app component reached through the row's context.
     */
    private CollectListPresenter mPresenter;
    private LoadingPopupView loadingView = null;

    public CollectListItemHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
        mPresenter = new CollectListPresenter(mAppComponent);
    }

    @Override
    public void setData(ExerciseCollectItemEntity data, int position) {
        //题
        if(data != null && !TextUtils.isEmpty(data.subject)){
            // The subject is shown as HTML, with images loaded into titleTxt through MImageGetter.
            titleTxt.setText(Html.fromHtml(data.getSubjectWithReplacePBR(), new MImageGetter(titleTxt, mContext),null));
        } else {
            // A null or empty subject clears the title from the previous bind.
            titleTxt.setText("");
        }
        //收藏时间
        collectTimeTxt.setText(data.created_at);
        //删除
        cancelCollectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener is replaced on every bind and captures data, so a tap cancels the
                // exercise the row shows now.
                Config.playSound();
                //取消收藏
                String operationsType = "cancel";
                mPresenter.collectExerciseBank(Message.obtain(CollectListItemHolder.this,new Object[] { data.exercise_bank_id,operationsType }));
            }
        });
        //问题解决
        problemResolutionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看解惑详情
                CollectDetailActivity.startActivity(mContext,data.exercise_bank_id);
            }
        });
    }

    @Override
    public void showLoading() {
        // Each call replaces loadingView with a new popup that back press and outside touch cannot
        // close; hideLoading dismisses only the newest.
        loadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Other message codes are ignored, and this row does not remove itself on cancel.
        switch (message.what) {
            case 2:
                //取消收藏事件
                EventBus.getDefault().post(new CollectEvent());
                break;
        }
    }
}
