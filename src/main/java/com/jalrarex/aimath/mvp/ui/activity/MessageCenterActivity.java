/*
 * Paged message list with pull-to-refresh and load-more. doInitListRequest resets to page 1 and
 * doMoreListRequest asks for the next page, and both send the page number to the presenter. The
 * presenter answers in handleMessage with what 1, carrying a MessageListEntity page, or with what
 * 0. handleMessage merges each page into messageList, the same list the adapter was given.
 * setNoDataPromptDesc then shows either the list or the empty prompt.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.MessageEntity;
import com.jalrarex.aimath.mvp.model.entity.MessageListEntity;
import com.jalrarex.aimath.mvp.presenter.MessageCenterPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 消息列表 activity
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.prompt_desc_txt)
    TextView promptDescTxt;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.bottom_img)
    ImageView bottomImg;

    @BindView(R.id.desc_txt)
    TextView descTxt;

    @BindView(R.id.back_img)
    ImageView backImg;

    @BindView(R.id.header_img)
    ImageView headerImg;

    @BindView(R.id.title_txt)
    TextView titleTxt;

    private LoadingPopupView loadingView;
    private MessageAdapter messageAdapter;
    /**
     * This list object is handed to MessageAdapter, and handleMessage only clears and appends to
     * it in place. Replacing the list would leave the adapter holding the old one.
     */
    private List<MessageEntity> messageList = new ArrayList<>();
    /**
     * This is the last page requested. handleMessage compares it with 1 to decide whether a reply
     * replaces the list or appends to it.
     */
    private int currentPage = 1; // 当前页
    /**
     * Set to false once a reply reaches the last page. Only doInitListRequest sets it back to
     * true.
     */
    private boolean hasMore = true; // 是否有更多数据

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        backImg.setOnClickListener(this);

        // 初始化消息列表
        initRecyclerView();

        // 初始化下拉控件
        initPullRefreshLayout();

        // 执行初始化[消息列表]请求
        doInitListRequest();
    }

    /**
     * 初始化消息列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(recyclerView, layoutManager);

        messageAdapter = new MessageAdapter(messageList);
        recyclerView.setAdapter(messageAdapter);
    }

    /**
     * 初始化下拉组件
     */
    private void initPullRefreshLayout() {
        refreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doInitListRequest();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doMoreListRequest();
            }
        });
    }

    /**
     * 执行初始化[消息列表]请求
     */
    private void doInitListRequest() {
        // Refresh resets both paging fields before requesting page 1, so a list that had run out
        // of pages can load more again.
        currentPage = 1;
        hasMore = true;
        mPresenter.getStudentMessageList(Message.obtain(this, new Object[]{currentPage}));
    }

    /**
     * 执行加载更多[消息列表]请求
     */
    private void doMoreListRequest() {
        // Example: page 3 arrives with lastPage 3, so hasMore becomes false. The next load-more
        // then shows the no-more-data footer without sending a request.
        if (hasMore) {
            currentPage++;
            mPresenter.getStudentMessageList(Message.obtain(this, new Object[]{currentPage}));
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public MessageCenterPresenter obtainPresenter() {
        return new MessageCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            // what 0 leaves the list as it is and only updates the empty prompt.
            case 0:
                // 设置无数据文本提示信息
                setNoDataPromptDesc();
                break;
            case 1: // 成功获取数据
                // Both indicators are finished on every reply, because the reply does not say
                // whether it came from a refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                MessageListEntity messageListEntity = (MessageListEntity) msg.obj;
                if (messageListEntity != null && messageListEntity.list != null) {
                    // Example: currentPage 2 and lastPage 2 means there is no next page, so
                    // hasMore becomes false.
                    if (messageListEntity.currentPage >= messageListEntity.lastPage) {
                        hasMore = false;
                    }

                    // The activity's own page counter decides clearing, not the page number in the
                    // response, so a page-1 reply replaces old rows.
                    if (currentPage == 1) {
                        messageList.clear();
                    }
                    if (messageListEntity.list.size() > 0) {
                        messageList.addAll(messageListEntity.list);
                    }
                    // The adapter is notified even for an empty page, so a cleared list is
                    // redrawn.
                    messageAdapter.notifyDataSetChanged();
                }

                // 设置无数据文本提示信息
                setNoDataPromptDesc();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img: // 点击关闭按钮
                finish();
                break;
        }
    }

    /**
     * 设置无数据文本提示信息
     */
    private void setNoDataPromptDesc() {
        // An empty list shows the prompt text and hides the RecyclerView, and a non-empty list
        // does the reverse.
        if (messageList == null || messageList.size() == 0) {
            promptDescTxt.setText("暂无信息~");
            promptDescTxt.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            promptDescTxt.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
