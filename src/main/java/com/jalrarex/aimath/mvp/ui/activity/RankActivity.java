/*
 * Shows ranking lists filtered by period (week, month, all time) and by measure (question count,
 * correct count, accuracy). The period buttons set time and the tab strip and pager set type. Each
 * change calls the presenter's getRankingList with the current type and time pair. The presenter
 * answers through handleMessage, which broadcasts the RankEntity as a RankEvent on the default
 * EventBus rather than handing it to a page. initData sends the first request through
 * setDefaultTab, with week and exercise_num, before the tabs are built.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.RankEvent;
import com.jalrarex.aimath.mvp.model.entity.RankEntity;
import com.jalrarex.aimath.mvp.presenter.RankPresenter;
import com.jalrarex.aimath.mvp.ui.fragment.PageInfo;
import com.jalrarex.aimath.mvp.ui.fragment.RankFragment;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class RankActivity extends BaseActivity<RankPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.tab_week_txt)
    TextView tabWeekTxt;
    @BindView(R.id.tab_month_txt)
    TextView tabMonthTxt;
    @BindView(R.id.tab_total_txt)
    TextView tabTotalTxt;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.back_img)
    ImageView backImg;

    /**
     * Period and measure sent with every ranking request. They start as week and question count,
     * which match the week button and the first tab selected at start.
     */
    private String time = "week";
    private String type = "exercise_num";

    private LoadingPopupView loadingView;

    /**
     * Page codes passed to each RankFragment, one per tab in the order of pageInfos.
     */
    public static final int RANK_TAB1 = 1;
    public static final int RANK_TAB2 = 2;
    public static final int RANK_TAB3 = 3;

    /**
     * The fragments are created once with the activity and the adapter returns these same
     * instances. The array's order therefore fixes the tab order, the page order and the index
     * mapping in initType.
     */
    PageInfo[] pageInfos = {
            new PageInfo("做题数", new RankFragment(RANK_TAB1)),
            new PageInfo("做题正确数", new RankFragment(RANK_TAB2)),
            new PageInfo("正确率", new RankFragment(RANK_TAB3))
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        backImg.setOnClickListener(this);
        tabMonthTxt.setOnClickListener(this);
        tabWeekTxt.setOnClickListener(this);
        tabTotalTxt.setOnClickListener(this);
        setDefaultTab(tabWeekTxt);
        initTabView();
    }

    private void initTabView() {
        // Each tab gets its own inflated custom view holding the title; setTabStyle later finds
        // the marker image and the text inside it.
        for (int i = 0; i < pageInfos.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View tabCustomView = View.inflate(this, R.layout.tab_custom_layout, null);
            TextView tabTxtView = tabCustomView.findViewById(R.id.tab_txt);
            tabTxtView.setText(pageInfos[i].title);
            tab.setCustomView(tabCustomView);
            tabLayout.addTab(tab);
        }
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));

        // The first tab added is selected before any listener is attached, so no callback styles
        // it and it is styled by hand here.
        setTabStyle(tabLayout.getTabAt(0), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabStyle(tab, true);
                // Tapping a tab moves the pager. The pager's own listener then restyles all tabs
                // and requests the matching ranking.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Every tab is restyled on each page change, so only the tab at index i shows the
                // marker and the selected colour.
                for (int j = 0; j < pageInfos.length; j++) {
                    setTabStyle(tabLayout.getTabAt(j), j == i);
                }
                // Keeps the tab layout's selection in line when the user swipes the pager instead
                // of tapping a tab, so a tap on the tab selected before goes to its page again.
                tabLayout.getTabAt(i).select();
                initType(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Maps the page index to the measure key; for example, index 1 gives correct_num. An index
     * outside 0 to 2 keeps the previous type but still sends a request.
     */
    private void initType(int i) {
        switch (i) {
            case 0:
                type = "exercise_num";
                break;
            case 1:
                type = "correct_num";
                break;
            case 2:
                type = "correct_ratio";
                break;
        }
        mPresenter.getRankingList(Message.obtain(this, new Object[]{type, time}));
    }

    /**
     * Marks only the tapped period button as selected, then requests with the already updated time
     * and the current type, so changing the period keeps the measure shown.
     */
    private void setDefaultTab(View view) {

        tabWeekTxt.setSelected(false);
        tabMonthTxt.setSelected(false);
        tabTotalTxt.setSelected(false);
        view.setSelected(true);
        mPresenter.getRankingList(Message.obtain(this, new Object[]{type, time}));
    }

    /**
     * The tab must carry the custom view from initTabView, since both lookups search inside it.
     */
    private void setTabStyle(TabLayout.Tab tab, boolean isSel) {
        View tabCustomView = tab.getCustomView();
        ImageView tabSelImg = tabCustomView.findViewById(R.id.tab_selected_img);
        tabSelImg.setVisibility(isSel ? View.VISIBLE : View.GONE);
        TextView tabTxtView = tabCustomView.findViewById(R.id.tab_txt);
        tabTxtView.setTextColor(getResources().getColor(isSel ? R.color.tab_sel : R.color.tab_nor));
    }

    @Override
    public RankPresenter obtainPresenter() {
        return new RankPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        loadingView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) loadingView.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 1) {
            // 排行列表
            RankEntity entity = (RankEntity) message.obj;
            EventBus.getDefault().post(new RankEvent(entity));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_week_txt:
                // The keys week, month and all are the time values sent with the request.
                time = "week";
                setDefaultTab(v);
                break;
            case R.id.tab_month_txt:
                time = "month";
                setDefaultTab(v);
                break;
            case R.id.tab_total_txt:
                time = "all";
                setDefaultTab(v);
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt fragments from pageInfos by position, and the page count equals the
     * array length.
     */
    class MainAdapter extends FragmentPagerAdapter {

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return pageInfos[i].fragment;
        }

        @Override
        public int getCount() {
            return pageInfos.length;
        }

    }
}
