/*
 * A class-center screen with a back button and two tabs, current and history. initData colours the
 * status bar and wires the back image and both tabs to onClick. A tab tap goes through
 * setDefaultTab, which keeps exactly one tab selected. The presenter is created through
 * obtainPresenter; messages and loading calls change nothing on screen, and showMessage shows a
 * snackbar.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.presenter.ClassCenterPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ClassCenterActivity extends BaseActivity<ClassCenterPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.tab_count_num_txt)
    TextView tabCountNumTxt;
    @BindView(R.id.tab_current_txt)
    TextView tabCurrentTxt;
    @BindView(R.id.tab_history_txt)
    TextView tabHistoryTxt;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.data_recycler_view)
    RecyclerView dataRecyclerView;
    @BindView(R.id.prompt_desc_txt)
    TextView promptDescTxt;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.order_class_img)
    ImageView orderClassImg;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_class_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);

        // Only these three views get the click listener, so onClick only ever receives these IDs.
        backImg.setOnClickListener(this);
        tabCurrentTxt.setOnClickListener(this);
        tabHistoryTxt.setOnClickListener(this);
    }

    @Override
    public ClassCenterPresenter obtainPresenter() {
        return new ClassCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    /**
     * Both tabs are cleared first, so after a tap only the tapped view is selected; e.g. tapping
     * history after current leaves only history selected.
     */
    private void setDefaultTab(View view) {
        tabCurrentTxt.setSelected(false);
        tabHistoryTxt.setSelected(false);
        switch (view.getId()) {
            case R.id.tab_current_txt:
                break;
            case R.id.tab_history_txt:
                break;

        }
        // The view that was passed in is marked selected whatever its ID is.
        view.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes this screen and returns to the previous one.
            case R.id.back_img:
                finish();
                break;
            // Both tab IDs share one branch and pass the tapped view on.
            case R.id.tab_current_txt:
            case R.id.tab_history_txt:
                setDefaultTab(v);
                break;
        }
    }
}
