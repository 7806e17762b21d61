/*
 * Shows a titled list popup whose content depends on a type code: notices, competitions, help or
 * tasks. onCreate binds views, picks the title image and sets up a RecyclerView over a shared
 * list. It then asks the presenter for articles (notice, competition) or tasks; help sends no
 * request. The popup acts as the presenter's IView, so replies come back through handleMessage,
 * which refills the list and shows an empty-state prompt when nothing arrived, while showLoading
 * and hideLoading wrap requests in a modal loading popup. Dismissing destroys the presenter and
 * then unbinds the views.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupEntity;
import com.jalrarex.aimath.mvp.model.entity.Common2PopupListEntity;
import com.jalrarex.aimath.mvp.presenter.Common2PopupDetailPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.Common2PopupAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @Package com.jalrarex.aimath.app.views.popupwindow
 * 公告、赛事、通用的一些带详情的列表
 */
public class Common2Popup extends CenterPopupView implements View.OnClickListener, IView {
    /**
     * Type codes passed as typeId; they select the title image, the request and the empty prompt,
     * and are also handed to the adapter.
     */
    public final static int POPUP_NOTICE = 1;//公告
    public final static int POPUP_COMPETITION = 2;//赛事
    public final static int POPUP_SETTING_HELP = 3;//帮助与反馈
    public final static int POPUP_TASK = 10;//我的任务
    ImageView
            titleImg,//标题图片
            closeImg;//关闭按钮
    LinearLayout
            contentLl;
    TextView promptDescText;//提示语

    private Unbinder mUnbinder;
    private Context mContext;

    private Common2PopupDetailPresenter mPresenter;

    private int mTypeId;//区分赛事、公告
    /**
     * Sent with each request as the page argument; it is private and never assigned, so it is 0.
     */
    private int page;

    RecyclerView contentRecyclerView;

    private Common2PopupAdapter mContentAdapter;

    /**
     * Owned here and shared by reference with the adapter, so it must be changed in place (clear,
     * addAll) and not reassigned, with notifyDataSetChanged after each change.
     */
    private List<Common2PopupEntity> mContentList = new ArrayList<>();

    private LoadingPopupView loadingView;

    public Common2Popup(Context context, int typeId) {
        super(context);
        mTypeId = typeId;
        mContext = context;
        // Built from the application's component, so the presenter exists before onCreate issues
        // any request.
        mPresenter = new Common2PopupDetailPresenter(ArtUtils.obtainAppComponentFromContext(context));
    }

    @CallSuper
    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        closeImg.setOnClickListener(this);

        titleImg.setImageResource(getTitleImgResId());

        // Must run before the request below, since handleMessage writes through mContentAdapter.
        initRecyclerView();

        // A typeId outside the four codes makes no request, like POPUP_SETTING_HELP.
        switch (mTypeId) {
            case POPUP_NOTICE://公告
            case POPUP_COMPETITION://赛事
                // Arguments travel as an Object array in the Message: {typeId, page} for articles,
                // {page} for tasks.
                mPresenter.getArticleList(Message.obtain(this, new Object[]{mTypeId,page}));
                break;
            case POPUP_SETTING_HELP:
                break;
            case POPUP_TASK:
                mPresenter.getTaskList(Message.obtain(this,new Object[]{page}));
                break;
        }
    }

    private int getTitleImgResId() {
        // 未单独配置的类型使用公告标题图
        int imgResId = R.drawable.popup_title_img_notice;
        // Example: POPUP_COMPETITION gives the games title image, POPUP_TASK the task image.
        switch (mTypeId) {
            case POPUP_NOTICE:
                imgResId = R.drawable.popup_title_img_notice;
                break;
            case POPUP_COMPETITION:
                imgResId = R.drawable.popup_title_img_games;
                break;
            case POPUP_SETTING_HELP:
                break;
            case POPUP_TASK:
                imgResId = R.drawable.popup_title_img_my_task;
                break;
        }
        return imgResId;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(contentRecyclerView, layoutManager);
        // Rows are separated by the custom split-line drawable instead of the default divider.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.popup_notice_list_split_line));
        contentRecyclerView.addItemDecoration(dividerItemDecoration);
        mContentAdapter = new Common2PopupAdapter(mContentList, mTypeId);
        contentRecyclerView.setAdapter(mContentAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_common2;
    }

    @Override
    public void onClick(View view) {
        Config.playSound();
        if (view.getId() == R.id.close_img) {
            dismiss();
        }
    }

    @CallSuper
    @Override
    protected void onDismiss() {
        // The presenter's pending requests end with the popup, so no reply reaches unbound views.
        mPresenter.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @Override
    public void showLoading() {
        // Back press and outside touches are disabled, so this popup closes only through
        // hideLoading.
        loadingView = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Covers hideLoading arriving before any showLoading.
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
        // what values 1 and 2 are handled alike; any other value is ignored.
        switch (message.what) {
            case 1:
            case 2:
                // The list is cleared before the null check, so a reply with a null obj or an
                // empty list still empties the view.
                mContentList.clear();
                if (message.obj != null) {
                    Common2PopupListEntity listEntity = (Common2PopupListEntity) message.obj;
                    if (listEntity.list != null && listEntity.list.size() > 0) {
                        mContentList.addAll(listEntity.list);
                    }
                }
                mContentAdapter.notifyDataSetChanged();
                //展示提示语
                setNoDataPromptDesc();
                break;
        }
    }

    private void setNoDataPromptDesc() {
        // Only switches to the prompt; when rows exist nothing is changed here. Help, or any type
        // without its own text, keeps the generic prompt.
        if (mContentList == null || mContentList.size() == 0) {
            String desc = "暂无数据~";
            switch (mTypeId) {
                case POPUP_NOTICE://公告
                    desc = "暂无通知信息~";
                    break;
                case POPUP_COMPETITION://赛事
                    desc = "暂无赛事信息~";
                    break;
                case POPUP_TASK:
                    desc = "暂无任务信息~";
                    break;
            }
            promptDescText.setText(desc);
            promptDescText.setVisibility(View.VISIBLE);
            contentRecyclerView.setVisibility(View.GONE);
        }
    }
}
