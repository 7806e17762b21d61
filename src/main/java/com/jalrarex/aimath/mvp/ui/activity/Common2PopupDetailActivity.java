/*
 * Shows the detail of a popup item that arrives in the intent as a serialized Common2PopupEntity.
 * initData reads the entity and fills the title and HTML content at once. It then uses typeFlag to
 * pick the header and button images and to ask the presenter for full details: getArticleDetail
 * for notices and competitions, getTaskDetail for tasks. The presenter replies through
 * handleMessage with what 1 or 2, and the reply overwrites the title and content. Both bottom
 * buttons dispatch on the same typeFlag, and every branch only closes the screen.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.views.html.MImageGetter;
import com.jalrarex.aimath.app.views.popupwindow.Common2Popup;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupEntity;
import com.jalrarex.aimath.mvp.presenter.Common2PopupDetailPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 公共的二级弹窗的详情界面
 * 可支持：公告、活动、任务等类型
 */
public class Common2PopupDetailActivity extends BaseActivity<Common2PopupDetailPresenter> implements IView, View.OnClickListener {
    ImageView backImg;
    ImageView titleImg;
    TextView detailTitleTxt;
    TextView detailContentTxt;
    ImageView operate1Img;
    ImageView operate2Img;

    /**
     * Null when the intent has no entity under the expected key. initViewData and both click
     * handlers check for this.
     */
    private Common2PopupEntity mEntity;
    private LoadingPopupView loadingView;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // The extra is keyed by the entity class's simple name, so the sender must put it under
        // that same key.
        mEntity = (Common2PopupEntity) getIntent().getSerializableExtra(Common2PopupEntity.class.getSimpleName());
        initViewData();

        backImg.setOnClickListener(this);
        operate1Img.setOnClickListener(this);
        operate2Img.setOnClickListener(this);
    }

    private void initViewData() {
        if (mEntity != null) {
            detailTitleTxt.setText(mEntity.title);
            // Renders the content as HTML, with images loaded through MImageGetter into this
            // TextView. No tag handler is passed, so only tags that Html supports itself take
            // effect.
            detailContentTxt.setText(Html.fromHtml(mEntity.content, new MImageGetter(detailContentTxt, this), null));
            // A typeFlag outside the three cases keeps the layout's default images and sends no
            // detail request.
            switch (mEntity.typeFlag) {
                case Common2Popup.POPUP_NOTICE:
                    titleImg.setImageResource(R.drawable.popup_title_detail_img_notice);
                    operate1Img.setImageResource(R.drawable.detail_btn_iknow);
                    operate2Img.setVisibility(View.GONE);

                    // Notices hide the second button, so only the first one, which closes the
                    // screen, can be tapped.
                    mPresenter.getArticleDetail(Message.obtain(this, new Object[]{mEntity.id}));
                    break;
                case Common2Popup.POPUP_COMPETITION:
                    titleImg.setImageResource(R.drawable.popup_title_detail_img_games);
                    operate1Img.setImageResource(R.drawable.games_detail_btn_join);
                    operate2Img.setImageResource(R.drawable.detail_btn_iknow);

                    mPresenter.getArticleDetail(Message.obtain(this, new Object[]{mEntity.id}));
                    break;
                case Common2Popup.POPUP_TASK:
                    // Tasks hide both the title text and the first button, leaving only the second
                    // button, which shows the finished image.
                    detailTitleTxt.setVisibility(View.GONE);
                    titleImg.setImageResource(R.drawable.popup_title_detail_img_task);
                    operate1Img.setImageResource(R.drawable.task_detail_btn_start);
                    operate1Img.setVisibility(View.GONE);
                    operate2Img.setImageResource(R.drawable.detail_btn_finished);

                    mPresenter.getTaskDetail(Message.obtain(this, new Object[]{mEntity.id}));
                    break;
            }
        } else {
            ArtUtils.snackbarText("暂无数据");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common2_popup_detail;
    }

    @Override
    public Common2PopupDetailPresenter obtainPresenter() {
        return new Common2PopupDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        loadingView = new XPopup.Builder(this)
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
            // Both reply codes carry a Common2PopupEntity and get the same handling. A null body
            // keeps the text already shown from the intent.
            case 2:
                if (message.obj != null) {
                    Common2PopupEntity entity = (Common2PopupEntity) message.obj;
                    detailTitleTxt.setText(entity.title);
                    detailContentTxt.setText(Html.fromHtml(entity.content, new MImageGetter(detailContentTxt, this), null));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.operate1_img:
                operate1ImgClickEvent();
                break;
            case R.id.operate2_img:
                operate2ImgClickEvent();
                break;
        }
    }

    /**
     * Reads mEntity.typeFlag from the intent's entity; without one the tap does nothing. Only type 1
     * reacts here, by closing the screen.
     */
    private void operate1ImgClickEvent() {
        if (mEntity == null) return;
        switch (mEntity.typeFlag) {
            case Common2Popup.POPUP_NOTICE:
                finish();
                break;
        }
    }

    /**
     * Notices never reach this handler, because their second button is hidden in initViewData.
     */
    private void operate2ImgClickEvent() {
        if (mEntity == null) return;
        switch (mEntity.typeFlag) {
            case Common2Popup.POPUP_COMPETITION:
                finish();
                break;
            case Common2Popup.POPUP_TASK:
                finish();
                break;
        }
    }
}
