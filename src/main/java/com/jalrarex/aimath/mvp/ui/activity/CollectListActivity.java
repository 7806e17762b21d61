/*
 * Shows the signed-in user's collected exercises for one school phase as a pull-to-refresh, paged
 * list, with an optional keyword search. Every request goes to the presenter's
 * getExerciseBankCollectList as a Message carrying {gradePhaseId, keyword, currentPage}. Results
 * come back through handleMessage. There, what 1 carries an ExerciseCollectEntity and what 0 only
 * updates the empty-list prompt. doInitListRequest restarts at page 1, and the page-1 response
 * replaces the shared mCollectItemList. doMoreListRequest moves on a page only while hasMore
 * holds. Tab clicks, closing the search bar, the search icon and a CollectEvent all restart from
 * page 1.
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
import com.jalrarex.aimath.app.events.CollectEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseCollectItemEntity;
import com.jalrarex.aimath.mvp.presenter.CollectListPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.CollectListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 收藏习题列表
 */
public class CollectListActivity extends BaseActivity<CollectListPresenter> implements IView, View.OnClickListener {

    TextView tabXiaoxueTxt;
    TextView tabChuzhongTxt;
    TextView tabGaozhongTxt;
    TextView descTxt;
    ImageView backImg;
    ImageView searchBtn;
    LinearLayout tabLayout;
    EditText searchEdit;
    ImageView searchIconImg;
    RelativeLayout searchLayout;
    TextView promptDescText;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is handed to CollectListAdapter. Items are therefore cleared and
     * appended in place and then announced with notifyDataSetChanged, rather than by replacing the
     * list.
     */
    private List<ExerciseCollectItemEntity> mCollectItemList = new ArrayList<>();
    private CollectListAdapter mCollectListAdapter;
    private String tabFlagVal = "";
    /**
     * Read from the logged-in user when the activity is constructed. Values 1, 2 and 3 select a
     * tab; initData replaces any other value with 2.
     */
    private int gradePhaseId = Config.getLoginUser().grade_phase_id;
    /**
     * Holds an empty string whenever no search text applies. It is sent with every request,
     * including page loads and tab switches.
     */
    private String keyword = "";
    /**
     * Page number of the most recent request, starting at 1. handleMessage compares it with 1 to
     * decide whether a response replaces or extends the list.
     */
    private int currentPage = 1;
    /**
     * Recomputed from each successful response. Once false, pull-up stops requesting until
     * doInitListRequest sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Holds only the popup from the latest showLoading call, and hideLoading dismisses that one.
     */
    private LoadingPopupView loadingView;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        backImg.setOnClickListener(this);
        tabXiaoxueTxt.setOnClickListener(this);
        tabChuzhongTxt.setOnClickListener(this);
        tabGaozhongTxt.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        searchIconImg.setOnClickListener(this);

        // Must run before the tab selection below, because setDefaultTab sends the first request
        // at once, and its response writes into the adapter and the refresh layout.
        initRecyclerView();
        initPullRefreshLayout();

        // Maps the user's phase to a tab. For example, a grade_phase_id of 0 reaches the else
        // branch, becomes 2 and opens the middle tab.
        if (gradePhaseId == 1) {
            setDefaultTab(tabXiaoxueTxt);
        } else if (gradePhaseId == 2) {
            setDefaultTab(tabChuzhongTxt);
        } else if (gradePhaseId == 3) {
            setDefaultTab(tabGaozhongTxt);
        } else {
            gradePhaseId = 2;
            setDefaultTab(tabChuzhongTxt);
        }
    }

    /**
     * Clears the selection on all three tabs, then selects v and sets gradePhaseId from its id (1,
     * 2 or 3). It always ends by requesting page 1, so every tab change reloads the list from the
     * start. A view with any other id still gets selected and reloads, but keeps the previous
     * gradePhaseId.
     */
    private void setDefaultTab(View v) {
        tabXiaoxueTxt.setSelected(false);
        tabChuzhongTxt.setSelected(false);
        tabGaozhongTxt.setSelected(false);
        switch (v.getId()) {
            case R.id.tab_xiaoxue_txt:
                tabFlagVal = "小学";
                gradePhaseId = 1;
                break;
            case R.id.tab_chuzhong_txt:
                tabFlagVal = "初中";
                gradePhaseId = 2;
                break;
            case R.id.tab_gaozhong_txt:
                tabFlagVal = "高中";
                gradePhaseId = 3;
                break;
        }
        v.setSelected(true);
        doInitListRequest();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(recyclerView, linearLayoutManager); //让RecyclerView拥有LinearLayoutManager的默认实现
        // The adapter shares mCollectItemList, so later changes to that list show up after
        // notifyDataSetChanged.
        mCollectListAdapter = new CollectListAdapter(mCollectItemList);
        recyclerView.setAdapter(mCollectListAdapter);
    }

    private void initPullRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Pull-down restarts at page 1; pull-up asks for the next page through the hasMore check.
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
     * 按下拉刷新方式填充数据
     */
    private void doInitListRequest() {
        // The list is not cleared here. The old items stay visible until the page-1 response
        // arrives and handleMessage clears them.
        currentPage = 1;
        hasMore = true;
        mPresenter.getExerciseBankCollectList(Message.obtain(this, new Object[]{gradePhaseId, keyword, currentPage}));
    }

    /**
     * 加载更多
     */
    private void doMoreListRequest() {
        // Once a response has set hasMore to false, pulling up sends no request and only ends the
        // load-more in the no-more-data state.
        if (hasMore) {
            // Incremented before sending. For example, after page 1 has loaded, a pull-up requests
            // page 2, and handleMessage appends to the list because currentPage is no longer 1.
            currentPage = currentPage + 1;
            mPresenter.getExerciseBankCollectList(Message.obtain(this, new Object[]{gradePhaseId, keyword, currentPage}));
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collect_list;
    }

    @Override
    public CollectListPresenter obtainPresenter() {
        return new CollectListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Builds a new loading popup on every call. Back presses and outside taps cannot dismiss
        // it, so only hideLoading closes it.
        loadingView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading arriving before any showLoading call.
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
            case 0:
                setNoDataPromptDesc();
                break;
            case 1:
                // Ends both the refresh and the load-more animation, whichever of them started the
                // request, so neither indicator keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ExerciseCollectEntity entity = (ExerciseCollectEntity) message.obj;
                // A null entity or list leaves the current items and counts unchanged, but the
                // empty-state check below still runs.
                if (entity != null && entity.list != null) {
                    descTxt.setText("共计收藏" + entity.count + "道题");

                    // A page-1 response replaces the list, and later pages append to it.
                    if (currentPage == 1) {
                        mCollectItemList.clear();
                    }

                    // Example: with entity.count 25, a first page of 10 items leaves 10 in the
                    // list, so hasMore becomes true. The comparison turns false once the list
                    // holds 25.
                    if (entity.list.size() > 0) {
                        mCollectItemList.addAll(entity.list);
                    }
                    // Paging ends once every collected exercise of the count is listed.
                    hasMore = mCollectItemList.size() < entity.count;

                    mCollectListAdapter.notifyDataSetChanged();
                }
                // Runs after every response, including one without data, so the prompt and the
                // list visibility always match the current item count.
                setNoDataPromptDesc();
                break;
        }
    }

    private void setNoDataPromptDesc() {
        // With no items, the list is hidden behind the prompt text; otherwise the prompt is
        // hidden.
        if (mCollectItemList == null || mCollectItemList.size() == 0) {
            promptDescText.setText("暂无相关收藏信息~");
            promptDescText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            promptDescText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_btn:
                // Toggles between the tab bar and the search bar. Opening search sends no request.
                // Closing it clears the text and keyword, then reloads page 1 for the current tab.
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
                // Takes the typed text as the new keyword and reloads from page 1. An empty field
                // sends an empty keyword.
                keyword = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                doInitListRequest();
                break;
            case R.id.tab_xiaoxue_txt:
            case R.id.tab_chuzhong_txt:
            case R.id.tab_gaozhong_txt:
                setDefaultTab(v);
                break;
        }
    }

    /**
     * Any CollectEvent delivered on the event bus reloads the list from page 1 with the current
     * tab and keyword.
     */
    @Subscriber
    public void refreshCollectList(CollectEvent event){
        doInitListRequest();
    }
}
