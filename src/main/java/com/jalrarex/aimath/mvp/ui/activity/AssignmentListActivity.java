/*
 * Shows a paged list of exercise books filtered by a status tab and an optional search keyword.
 * Tab taps, search actions, pull-to-refresh and the event-bus subscriber all go through
 * doInitListRequest, which restarts at page 1, while load-more goes through doMoreListRequest;
 * both send the presenter a Message carrying examTypeId, keyword, status and currentPage, in that
 * order. Results come back through handleMessage and are written into mAssignmentList, the same
 * list the adapter displays, followed by an update of the empty-list prompt. currentPage and
 * hasMore are the paging state shared by the request methods and the result handler.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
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
import com.jalrarex.aimath.app.events.LearnKnowledgeResultPopupCloseEvent;
import com.jalrarex.aimath.mvp.model.entity.ExerciseBookEntity;
import com.jalrarex.aimath.mvp.model.entity.ExerciseBookListEntity;
import com.jalrarex.aimath.mvp.presenter.AssignmentListPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.AssignmentAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class AssignmentListActivity extends BaseActivity<AssignmentListPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.desc_txt)
    TextView descTxt;
    @BindView(R.id.tab_bg_img)
    ImageView tabBgImg;
    @BindView(R.id.tab_status1_txt)
    TextView tabStatus1Txt;
    @BindView(R.id.tab_status2_txt)
    TextView tabStatus2Txt;
    @BindView(R.id.tab_status3_txt)
    TextView tabStatus3Txt;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_icon_img)
    ImageView searchIconImg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header_img)
    ImageView headerImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_image_ll)
    LinearLayout tabLayout;
    @BindView(R.id.bottom_img)
    ImageView bottomImg;
    @BindView(R.id.prompt_desc_txt)
    TextView promptDescTxt;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_btn)
    ImageView searchBtn;

    /**
     * Adapter built once in initRecyclerView over mAssignmentList.
     */
    private AssignmentAdapter mAssignmentAdapter;
    /**
     * The adapter keeps this exact instance, so the list is only cleared and appended to in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ExerciseBookEntity> mAssignmentList = new ArrayList<>();
    /**
     * Sent as the first request argument; no code here changes it from 2.
     */
    private int examTypeId = 2;
    /**
     * "" means all statuses, "0" goes with the second tab and "1" with the third; setDefaultTab
     * sets it from the tapped tab.
     */
    private String status = "";
    /**
     * "" means no search filter; it is set only from the search field and reset when the search
     * bar closes.
     */
    private String keyword = "";
    /**
     * 1-based number of the page most recently requested.
     */
    private int currentPage = 1;
    /**
     * Turned off once a response reports currentPage >= lastPage, after which load-more stops
     * sending requests.
     */
    private boolean hasMore = true;
    /**
     * Holds only the popup from the latest showLoading call, which is the one hideLoading
     * dismisses.
     */
    private LoadingPopupView loadingView;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        backImg.setOnClickListener(this);
        tabStatus1Txt.setOnClickListener(this);
        tabStatus2Txt.setOnClickListener(this);
        tabStatus3Txt.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        searchIconImg.setOnClickListener(this);

        // Refresh listeners and the adapter are set up before setDefaultTab below issues the first
        // request, so a result has an adapter to update.
        initPullRefreshLayout();
        initRecyclerView();

        // status still holds its initial "" here, so the first tab is chosen; the other branches
        // select the tab that matches a preset status.
        if (status.equals("0")) {
            setDefaultTab(tabStatus2Txt);
        } else if (status.equals("1")) {
            setDefaultTab(tabStatus3Txt);
        } else {
            setDefaultTab(tabStatus1Txt);
        }

    }

    /**
     * Clears the selection on all three tabs, maps the tapped tab to its status value, selects it
     * and reloads from page 1; a view with any other id keeps the current status but is still
     * selected and still triggers a reload.
     */
    private void setDefaultTab(View view) {
        tabStatus1Txt.setSelected(false);
        tabStatus2Txt.setSelected(false);
        tabStatus3Txt.setSelected(false);
        switch (view.getId()) {
            case R.id.tab_status1_txt:
                status = "";
                break;
            case R.id.tab_status2_txt:
                status = "0";
                break;
            case R.id.tab_status3_txt:
                status = "1";
                break;
        }
        view.setSelected(true);
        doInitListRequest();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(recyclerView, layoutManager);
        mAssignmentAdapter = new AssignmentAdapter(mAssignmentList);
        recyclerView.setAdapter(mAssignmentAdapter);
    }

    /**
     * Pull-down restarts from page 1, while pull-up asks for the next page.
     */
    private void initPullRefreshLayout() {
        //设置下拉刷新文本和样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(AssignmentListActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(AssignmentListActivity.this));

        //监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doInitListRequest();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                doMoreListRequest();
            }
        });
    }

    /**
     * Resets paging before requesting page 1; the old items stay on screen until the response
     * arrives, because handleMessage clears the list only when currentPage is 1.
     */
    private void doInitListRequest(){
        currentPage = 1;
        hasMore = true;
        mPresenter.getMyExerciseBookList(Message.obtain(this, new Object[]{examTypeId, keyword, status, currentPage}));
    }

    private void doMoreListRequest(){
        // With more pages left the page number rises before the request, for example from 1 to 2;
        // otherwise the footer is switched to its no-more-data state and nothing is sent.
        if (hasMore) {
            currentPage++;
            mPresenter.getMyExerciseBookList(Message.obtain(this, new Object[]{examTypeId, keyword, status, currentPage}));
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_assignment_list; //这里必须 return 一个布局文件
    }

    @Override
    public AssignmentListPresenter obtainPresenter() {
        return new AssignmentListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        // A new popup is created on each call; back presses and outside touches cannot close it,
        // so only hideLoading dismisses it.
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
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                // Both the refresh and load-more animations are stopped because either gesture may
                // have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ExerciseBookListEntity entity = (ExerciseBookListEntity) message.obj;
                if (entity != null && entity.list != null) {
                    // Example: a response with currentPage 3 and lastPage 3 sets hasMore to false,
                    // so the next pull-up only shows the no-more-data footer.
                    if (entity.currentPage >= entity.lastPage) {
                        hasMore = false;
                    }
                    // Page 1 replaces the list contents, while later pages are appended after the
                    // existing items.
                    if (currentPage == 1) {
                        mAssignmentList.clear();
                    }
                    if (entity.list.size() > 0) {
                        mAssignmentList.addAll(entity.list);
                    }
                    mAssignmentAdapter.notifyDataSetChanged();
                }
                // falls through to update the empty-list prompt
            case 0:
                // Result code 0 only updates the empty-list prompt, leaving the list and the
                // refresh animations as they are.
                setNoDataPromptDesc();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tab_status1_txt:
            case R.id.tab_status2_txt:
            case R.id.tab_status3_txt:
                setDefaultTab(view);
                break;
            case R.id.search_btn:
                // Toggles between the tab row and the search bar; opening the search bar sends no
                // request, while closing it clears the keyword and reloads the unfiltered list.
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
                // Takes the search text as the keyword, with empty text meaning no filter, and
                // reloads page 1 under the current status tab.
                keyword = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    keyword = "";
                }
                doInitListRequest();
                break;
        }
    }

    private void setNoDataPromptDesc() {
        // The prompt and the list are never shown together: an empty list shows the prompt text
        // and hides the list, otherwise the reverse.
        if (mAssignmentList == null || mAssignmentList.size() == 0) {
            promptDescTxt.setText("暂无作业信息~");
            promptDescTxt.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            promptDescTxt.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receiving this event reloads the list from page 1 with the current status and keyword.
     */
    @Subscriber
    public void updateExerciseBookListEvent(LearnKnowledgeResultPopupCloseEvent event) {
        doInitListRequest();
    }
}
