/*
 * Shows a paged history of ExerciseAnswerHistoryEntity records loaded by
 * ExerciseAnswerHistoryPresenter, filtered by a tab value and a search keyword. initData wires the
 * listeners, builds the list and the refresh layout, then selects the first tab, and that
 * selection sends the first page-1 request. Pull-down restarts at page 1, and pull-up asks for the
 * next page while hasMore holds. Requests go to the presenter as a Message carrying {examTypeId,
 * keyword, currentPage}, and the reply comes back through handleMessage, which merges the page
 * into answerHistoryList. The list given to the adapter is only cleared and appended to, never
 * reassigned, and each change is followed by notifyDataSetChanged.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalrarex.aimath.mvp.model.api.Api;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerHistoryEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseAnswerHistoryListEntity;
import com.jalrarex.aimath.mvp.presenter.ExerciseAnswerHistoryPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.ExerciseAnswerHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ExerciseAnswerHistoryActivity extends BaseActivity<ExerciseAnswerHistoryPresenter> implements IView, View.OnClickListener {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen. initData reads the @BindView fields right
        // away, so it relies on them being bound before it runs.
        return R.layout.activity_exercise_answer_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // Every clickable view routes to onClick, which dispatches on the view id; a new clickable
        // view needs both a listener here and a case there.
        backImg.setOnClickListener(this);
        tabAllTxt.setOnClickListener(this);
        tabXuanzetiTxt.setOnClickListener(this);
        tabTiankongtiTxt.setOnClickListener(this);
        tabJiedatiTxt.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        searchIconImg.setOnClickListener(this);

        // The adapter and refresh listeners must exist before any request goes out. setDefaultTab
        // both marks the first tab selected and sends the first load, so there is no separate
        // initial request.
        initRecyclerView();
        initPullRefreshLayout();
        setDefaultTab(tabAllTxt);
    }

    @BindView(R.id.desc_txt) TextView descTxt;
    @BindView(R.id.back_img) ImageView backImg;
    @BindView(R.id.search_btn) ImageView searchBtn;
    @BindView(R.id.tab_all_txt) TextView tabAllTxt;
    @BindView(R.id.tab_xuanzeti_txt) TextView tabXuanzetiTxt;
    @BindView(R.id.tab_tiankongti_txt) TextView tabTiankongtiTxt;
    @BindView(R.id.tab_jiedati_txt) TextView tabJiedatiTxt;
    @BindView(R.id.tab_layout) LinearLayout tabLayout;
    @BindView(R.id.search_edit) EditText searchEdit;
    @BindView(R.id.search_icon_img) ImageView searchIconImg;
    @BindView(R.id.search_layout) RelativeLayout searchLayout;
    @BindView(R.id.prompt_desc_txt) TextView promptDescTxt;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    /**
     * Popup from the latest showLoading call, null until then.
     */
    private LoadingPopupView loadingView;

    private ExerciseAnswerHistoryAdapter mAnswerHistoryAdapter;
    /**
     * Backing list shared with mAnswerHistoryAdapter: page 1 replaces its contents and later pages
     * append to it.
     */
    private List<ExerciseAnswerHistoryEntity> answerHistoryList = new ArrayList<>();

    /**
     * Page number of the latest request. The failure branch in handleMessage lowers it again, so
     * it can drop back below the last page sent.
     */
    private int currentPage = 1;
    private boolean hasMore = true;

    /**
     * Filter values sent with every request. examTypeId is set only by setDefaultTab, and keyword
     * only by the search controls.
     */
    private String examTypeId = "";
    private String keyword = "";

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(recyclerView, linearLayoutManager);
        mAnswerHistoryAdapter = new ExerciseAnswerHistoryAdapter(answerHistoryList);
        recyclerView.setAdapter(mAnswerHistoryAdapter);
    }

    private void initPullRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Pull-down always restarts from page 1, and pull-up goes through doMoreListRequest, which
        // may decline to send anything.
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
        // Resetting before sending makes handleMessage clear the old rows on the reply, and it
        // clears a hasMore=false left over from a previous filter.
        currentPage = 1;
        hasMore = true;
        // The presenter receives the array in this order: exam type, keyword, page number.
        mPresenter.getStudentExerciseHistory(Message.obtain(this, new Object[] { examTypeId, keyword, currentPage }));
    }

    private void doMoreListRequest() {
        // Example: on page 2 a pull-up raises currentPage to 3 before sending. If that request
        // fails, the failure branch lowers it back to 2, so the next pull-up asks for 3 again.
        // Once hasMore is false, no request is sent and the footer is marked as having no more
        // data.
        if (hasMore) {
            currentPage += 1;
            mPresenter.getStudentExerciseHistory(Message.obtain(this, new Object[] { examTypeId, keyword, currentPage }));
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public ExerciseAnswerHistoryPresenter obtainPresenter() {
        return new ExerciseAnswerHistoryPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // For what 1000001, obj holds an ExerciseAnswerHistoryListEntity. For what 2000001, the
        // page is given back and the empty prompt is updated.
        switch (message.what) {
            case Api.STUDENT_EXERCISE_HISTORY_FAILURE:
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (currentPage > 1) currentPage -= 1;
                // The prompt is refreshed even on failure, so a failed first load leaves the empty
                // prompt showing.
                setNoDataPromptDesc();
                break;
            case Api.STUDENT_EXERCISE_HISTORY_SUCCESS:
                // Both indicators are stopped because either a pull-down or a pull-up may have led
                // to this reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ExerciseAnswerHistoryListEntity result = (ExerciseAnswerHistoryListEntity)message.obj;

                // A null result or null list leaves the rows unchanged, but the prompt is still
                // updated below.
                if (result != null && result.list != null) {
                    // Example: currentPage 4 and lastPage 4 ends paging, and so does an empty
                    // result that reports lastPage 0.
                    if (result.currentPage >= result.lastPage) {
                        hasMore = false;
                    }

                    // Uses the activity's own counter, not the reply's: page 1 replaces the rows,
                    // and later pages are appended.
                    if (currentPage == 1) {
                        answerHistoryList.clear();
                    }

                    if (result.list.size() > 0) {
                        answerHistoryList.addAll(result.list);
                    }

                    // The adapter is told to refresh even when nothing was added, so a cleared
                    // list is redrawn as empty.
                    mAnswerHistoryAdapter.notifyDataSetChanged();
                }

                setNoDataPromptDesc();
                break;
        }
    }

    /**
     * Shows the prompt text and hides the list when there are no rows, otherwise the reverse. It
     * runs after both success and failure replies.
     */
    private void setNoDataPromptDesc() {
        if (answerHistoryList == null || answerHistoryList.size() == 0) {
            promptDescTxt.setText("暂无作业信息~");
            promptDescTxt.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            promptDescTxt.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all four tabs, selects only v and maps it to examTypeId. The first tab maps to an
     * empty string. A view id outside the four cases would keep the previous examTypeId but still
     * reload page 1.
     */
    private void setDefaultTab(View v){
        tabAllTxt.setSelected(false);
        tabXuanzetiTxt.setSelected(false);
        tabTiankongtiTxt.setSelected(false);
        tabJiedatiTxt.setSelected(false);

        switch (v.getId()) {
            case R.id.tab_all_txt:
                examTypeId = "";
                break;
            case R.id.tab_xuanzeti_txt:
                examTypeId = "1";
                break;
            case R.id.tab_tiankongti_txt:
                examTypeId = "3";
                break;
            case R.id.tab_jiedati_txt:
                examTypeId = "4";
                break;
        }

        v.setSelected(true);
        doInitListRequest();
    }

    @Override
    public void onClick(View v) {
        // Only the back button, the two search controls and the four tabs are handled; any other
        // id is ignored.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_btn:
                // Opening the search row sends no request. Closing it empties the field and the
                // keyword and reloads, so a search filter does not stay on after the search row is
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
                // The typed text is sent as is, so an empty field reloads page 1 with an empty
                // keyword.
                keyword = searchEdit.getText().toString();
                doInitListRequest();
                break;
            case R.id.tab_all_txt:
            case R.id.tab_xuanzeti_txt:
            case R.id.tab_tiankongti_txt:
            case R.id.tab_jiedati_txt:
                setDefaultTab(v);
                break;
        }
    }
}
