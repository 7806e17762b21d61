/*
 * Shows one arena contest in a list row and, when the row's button is tapped, fetches that
 * contest's details and shows them in a popup. The holder also acts as the presenter's view. The
 * tap sends a Message that carries this holder and the contest id, and the reply comes back
 * through handleMessage. showLoading and hideLoading open and close a modal loading popup. Each
 * holder creates its own presenter in its constructor, so rows share no presenter state.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.app.views.popupwindow.LeitaiPopup;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestDetailEntity;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestEntity;
import com.jalrarex.aimath.mvp.presenter.LeitaiCenterPresenter;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ArenaContestListItemHolder extends BaseHolder<ArenaContestEntity> implements IView {

    /**
     * These row widgets are filled in by ArenaContestListItemHolder_ViewBinding, which has to run
     * before setData or setData hits null fields.
     */
    TextView contestStatusTxt;
    TextView contestContentTxt;
    ImageView iconImg;
    TextView userNameTxt;
    ImageView betterBtn;

    private Context mContext;
    private AppComponent mAppComponent;
    private LeitaiCenterPresenter mPresenter;
    private LoadingPopupView loadingView;

    /**
     * Takes the context from the row view, resolves the app component from that context, and
     * builds this row's presenter from the component.
     */
    public ArenaContestListItemHolder(View itemView) {
        super(itemView);
        this.mContext = itemView.getContext();
        this.mAppComponent = ArtUtils.obtainAppComponentFromContext(mContext);
        this.mPresenter = new LeitaiCenterPresenter(mAppComponent);
    }

    @Override
    public void setData(ArenaContestEntity data, int position) {
        contestStatusTxt.setText(data.getStatusTxt());
        // The entity supplies a colour resource id, which is resolved against this context before
        // it is applied.
        contestStatusTxt.setTextColor(mContext.getResources().getColor(data.getStatusColorId()));
        contestContentTxt.setText(data.title);
        contestContentTxt.setTextColor(mContext.getResources().getColor(data.getContentColorId()));
        userNameTxt.setText(data.challenger_realname);
        // Each bind replaces the previous listener, so on a recycled row a tap always acts on the
        // data bound most recently.
        betterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.playSound();
                // The message targets this holder and carries the contest id as its only argument,
                // and the reply arrives later in handleMessage.
                mPresenter.getArenaContestDetail(Message.obtain(ArenaContestListItemHolder.this, new Object[]{data.id}));
            }
        });
    }

    @Override
    public void showLoading() {
        // Each call builds a new popup that neither back press nor an outside tap can close, and
        // only the newest one is kept for hideLoading to dismiss.
        loadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Covers hideLoading being called before any showLoading.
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
        // Only what code 1 is handled, and every other code is ignored.
        switch (message.what) {
            case 1:
                // A reply with no payload opens no popup.
                if(message.obj == null)
                    return;
                ArenaContestDetailEntity arenaContestDetailEntity = (ArenaContestDetailEntity) message.obj;
                // The popup closes on back press or an outside tap, with auto-dismiss turned off.
                new XPopup.Builder(mContext)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .autoDismiss(false)
                        .asCustom(new LeitaiPopup(mContext, arenaContestDetailEntity))
                        .show();
                break;
        }
    }
}
