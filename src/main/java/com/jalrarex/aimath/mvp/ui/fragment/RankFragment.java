/*
 * Shows one tab of a ranking list, chosen by mRankType. The list starts empty. Data arrives
 * through the rankEvent subscriber, which replaces the list only when the event's tab flag matches
 * this fragment's type, then switches between the list and a "no data" prompt. rankEvent uses
 * mRankList, mRankAdapter and the bound views, so initView and initData have to run before an
 * event is handled. obtainPresenter returns null.
 */
package com.jalrarex.aimath.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.RankEvent;
import com.jalrarex.aimath.mvp.model.entity.RankItemEntity;
import com.jalrarex.aimath.mvp.presenter.RankPresenter;
import com.jalrarex.aimath.mvp.ui.activity.RankActivity;
import com.jalrarex.aimath.mvp.ui.adapter.RankForPracticeNumsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.Subscriber;

public class RankFragment extends BaseFragment<RankPresenter> {
    /**
     * Compared with each event's tab flag. It is 0 when the fragment was built without a type and
     * has no arguments.
     */
    private int mRankType;

    /**
     * The same list instance is held by the adapter. rankEvent changes it in place and then
     * notifies the adapter.
     */
    private List<RankItemEntity> mRankList;
    private RankForPracticeNumsAdapter mRankAdapter;

    @BindView(R.id.rank_recycler_view)
    RecyclerView rankRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.prompt_desc_txt)
    TextView promptDescText;

    public RankFragment() {
    }

    /**
     * The rank type is kept in the arguments too, so a fragment that the system re-creates with
     * the no-argument constructor takes it back in initView.
     */
    public RankFragment(int mRankType) {
        // Kept in the field and in the bundle under "rankType", the key initView reads back.
        this.mRankType = mRankType;
        Bundle arguments = new Bundle();
        arguments.putInt("rankType", mRankType);
        setArguments(arguments);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When arguments exist they always overwrite the field; getInt yields 0 if the key is
        // absent.
        if (getArguments() != null) {
            mRankType = getArguments().getInt("rankType");
        }
        // With a null parent, the root's layout parameters in the XML are not resolved against
        // container.
        View v = inflater.inflate(R.layout.fragment_rank, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(rankRecyclerView, layoutManager);

        // Draws a divider between vertical rows using the given line drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.popup_notice_list_split_line));// 设置分割线
        rankRecyclerView.addItemDecoration(dividerItemDecoration);

        mRankList = new ArrayList<>();
        // The adapter's boolean flag is true only for the RANK_TAB3 tab.
        mRankAdapter = new RankForPracticeNumsAdapter(mRankList, mRankType == RankActivity.RANK_TAB3);
        rankRecyclerView.setAdapter(mRankAdapter);
    }

    /**
     * Each instance receives every RankEvent, and the tab-flag check picks the ones meant for it.
     * For example, an event for this tab with 3 entries leaves 3 rows and hides the prompt.
     */
    @Subscriber
    public void rankEvent(RankEvent event) {
        if (event.rankEntity.getRankTabFlag() == mRankType) {
            // The list is cleared before adding, so each matching event replaces the contents. A
            // null or empty event list leaves the list empty.
            mRankList.clear();
            if (event.rankEntity.list != null && event.rankEntity.list.size() > 0) {
                mRankList.addAll(event.rankEntity.list);
            }
            mRankAdapter.notifyDataSetChanged();
        }
        // Runs even for events meant for other tabs, which refreshes the prompt against this
        // fragment's current list.
        setNoDataPromptDesc();
    }

    private void setNoDataPromptDesc() {
        // The null check covers an event arriving before initRecyclerView has created the list.
        if (mRankList == null || mRankList.size() == 0) {
            promptDescText.setText("暂无相关信息~");
            promptDescText.setVisibility(View.VISIBLE);
            rankRecyclerView.setVisibility(View.GONE);
        } else {
            promptDescText.setVisibility(View.GONE);
            rankRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so rankEvent must not touch the views after this.
        unbinder.unbind();
    }

    @Override
    public RankPresenter obtainPresenter() {
        // No presenter is created for this fragment.
        return null;
    }
}
