/*
 * Shows a paged list of ErrorBookItemEntity records that ErrorBookPresenter loads, filtered by a
 * tab value and a search keyword. initData wires the click listeners, builds the RecyclerView and
 * the pull-to-refresh layout, then asks for page 1. Pull-down resets to page 1, and pull-up asks
 * for the next page while hasMore holds. Each request goes to the presenter as a Message carrying
 * {tabFlagVal, keyword, currentPage}, and the reply comes back through handleMessage, which merges
 * the page into mErrorBookItemList and switches between the list and the empty prompt. The list
 * given to the adapter is only cleared and appended to, never reassigned, and each change is
 * followed by notifyDataSetChanged.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jalrarex.aimath.mvp.model.entity.ErrorBookEntity;
import com.jalrarex.aimath.mvp.model.entity.ErrorBookItemEntity;
import com.jalrarex.aimath.mvp.presenter.ErrorBookPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.ErrorBookAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ErrorBookActivity extends BaseActivity<ErrorBookPresenter> implements IView, View.OnClickListener {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen. initData reads the @BindView fields below
        // right away, so it relies on them being bound to views of this layout before it runs.
        return R.layout.activity_error_book;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // Every clickable view routes to this activity's onClick, which dispatches on the view id,
        // so a new clickable view needs both a listener here and a case there.
        backImg.setOnClickListener(this);
        tabXiaoxueTxt.setOnClickListener(this);
        tabChuzhongTxt.setOnClickListener(this);
        tabGaozhongTxt.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        searchIconImg.setOnClickListener(this);

        // Order matters: the adapter must exist before any reply reaches handleMessage, and the
        // refresh listeners must be set before the first load. The first request goes out with
        // tabFlagVal and keyword both empty, and no tab is marked selected until one is clicked.
        initRecyclerView();
        initPullRefreshLayout();
        doInitListRequest();
    }

    @BindView(R.id.desc_txt) TextView descTxt;
    @BindView(R.id.back_img) ImageView backImg;
    @BindView(R.id.search_btn) ImageView searchBtn;
    @BindView(R.id.tab_xiaoxue_txt) TextView tabXiaoxueTxt;
    @BindView(R.id.tab_chuzhong_txt) TextView tabChuzhongTxt;
    @BindView(R.id.tab_gaozhong_txt) TextView tabGaozhongTxt;
    @BindView(R.id.tab_layout) LinearLayout tabLayout;
    @BindView(R.id.search_edit) EditText searchEdit;
    @BindView(R.id.search_icon_img) ImageView searchIconImg;
    @BindView(R.id.search_layout) RelativeLayout searchLayout;
    @BindView(R.id.prompt_desc_txt) TextView promptDescText;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    /**
     * Holds the popup from the latest showLoading call; it stays null until then, which is why
     * hideLoading checks it.
     */
    private LoadingPopupView loadingView;

    private ErrorBookAdapter mErrorBookAdapter;
    /**
     * Backing list shared with mErrorBookAdapter: page 1 replaces its contents and later pages
     * append to it.
     */
    private List<ErrorBookItemEntity> mErrorBookItemList = new ArrayList<>();

    /**
     * Filter values sent with every request; both stay empty strings until a tab click or a search
     * sets them.
     */
    private String tabFlagVal = "";
    private String keyword = "";
    /**
     * Page number of the latest request, and whether the server has reported more pages beyond it.
     */
    private int currentPage = 1;
    private boolean hasMore = true;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(recyclerView, linearLayoutManager);
        mErrorBookAdapter = new ErrorBookAdapter(mErrorBookItemList);
        recyclerView.setAdapter(mErrorBookAdapter);
    }

    private void initPullRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Pull-down always restarts from page 1 with the current filters, and pull-up goes through
        // doMoreListRequest, which may decline to send anything.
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

    private void doInitListRequest() {
        // Resetting before sending is what makes handleMessage see currentPage == 1 and clear the
        // old rows, and it clears a hasMore=false left over from the previous filter.
        currentPage = 1;
        hasMore = true;
        // The presenter receives the array in this order: tab value, keyword, page number.
        mPresenter.getErrorBookList(Message.obtain(this, new Object[] { tabFlagVal, keyword, currentPage }));
    }

    private void doMoreListRequest() {
        // The page number is raised before the reply arrives. Example: a reply with currentPage 2
        // and lastPage 2 sets hasMore false, so the next pull-up sends no request and only marks
        // the footer as having no more data.
        if (hasMore) {
            currentPage += 1;
            mPresenter.getErrorBookList(Message.obtain(this, new Object[] { tabFlagVal, keyword, currentPage }));
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public ErrorBookPresenter obtainPresenter() {
        return new ErrorBookPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Each call builds a fresh popup that neither the back key nor an outside touch can close,
        // so it stays until hideLoading runs.
        loadingView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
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
        // Fails fast on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 only updates the empty prompt. what 1 carries an ErrorBookEntity page in obj. Any
        // other value is ignored.
        switch (message.what) {
            case 0:
                setNoDataPromptDesc();
                break;
            case 1:
                // Both indicators are stopped because either a pull-down or a pull-up may have led
                // to this reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ErrorBookEntity result = (ErrorBookEntity)message.obj;
                // A null result or a null list leaves the rows as they were, but the prompt is
                // still updated below.
                if (result != null && result.list != null) {
                    // Example: currentPage 3 and lastPage 3 means the last page has arrived; a
                    // lastPage of 0 on an empty result also ends paging.
                    if (result.currentPage >= result.lastPage) {
                        hasMore = false;
                    }

                    // Compares the activity's own page counter, not the one in the reply: page 1
                    // replaces the rows, and later pages are added after the existing ones.
                    if (currentPage == 1) {
                        mErrorBookItemList.clear();
                    }

                    if (result.list.size() > 0) {
                        mErrorBookItemList.addAll(result.list);
                    }

                    // The adapter is told to refresh even when nothing was added, so a cleared
                    // list is redrawn as empty.
                    mErrorBookAdapter.notifyDataSetChanged();
                }
                setNoDataPromptDesc();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_btn:
                // The search button toggles between the tab row and the search row. Opening the
                // search row sends no request. Closing it empties the field and the keyword and
                // reloads page 1, so a search filter does not stay on after the search row is
                // hidden.
                if (tabLayout.getVisibility() == View.VISIBLE) {
                    tabLayout.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.VISIBLE);
                    searchBtn.setImageResource(R.drawable.icon_search_close);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    searchBtn.setImageResource(R.drawable.icon_search_btn);
                    searchEdit.setText("");
                    keyword = "";
                    doInitListRequest();
                }
                break;
            case R.id.search_icon_img:
                // TextUtils.isEmpty treats null and "" alike, so keyword is never null when sent.
                // An empty search still reloads page 1 with no keyword.
                keyword = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                doInitListRequest();
                break;
            // Each of the three tabs goes through the same selection and reload path.
            case R.id.tab_xiaoxue_txt:
            case R.id.tab_chuzhong_txt:
            case R.id.tab_gaozhong_txt:
                setDefaultTab(v);
                break;
        }
    }

    /**
     * Selects v alone and sends its grade phase (1, 2 or 3) as tabFlagVal, then reloads from page 1.
     */
    private void setDefaultTab(View v) {
        // All three tabs are cleared first, so after v is selected exactly one shows as chosen.
        tabXiaoxueTxt.setSelected(false);
        tabChuzhongTxt.setSelected(false);
        tabGaozhongTxt.setSelected(false);
        switch (v.getId()) {
            case R.id.tab_xiaoxue_txt:
                tabFlagVal = "1";
                break;
            case R.id.tab_chuzhong_txt:
                tabFlagVal = "2";
                break;
            case R.id.tab_gaozhong_txt:
                tabFlagVal = "3";
                break;
        }
        v.setSelected(true);
        doInitListRequest();
    }

    /**
     * Shows the prompt text and hides the list when there are no rows, otherwise the reverse. It
     * runs after every reply, so the visible state always follows the current contents of
     * mErrorBookItemList.
     */
    private void setNoDataPromptDesc() {
        if (mErrorBookItemList == null || mErrorBookItemList.size() == 0) {
            promptDescText.setText("暂无错题本信息~");
            promptDescText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            promptDescText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
