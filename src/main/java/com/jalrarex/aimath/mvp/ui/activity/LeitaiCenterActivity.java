/*
 * Shows an arena contest list screen. initView supplies the layout id. initData styles the status
 * bar, wires the back button, builds the list and asks the presenter for contests. Replies come
 * back through handleMessage, which refills the list behind the adapter. Loading and message
 * display go through the IView callbacks.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestEntity;
import com.jalrarex.aimath.mvp.model.entity.ArenaContestListEntity;
import com.jalrarex.aimath.mvp.presenter.LeitaiCenterPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.ArenaContestListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Fields are package-private so the generated LeitaiCenterActivity_ViewBinding in the same package
 * can assign them directly.
 */
public class LeitaiCenterActivity extends BaseActivity<LeitaiCenterPresenter> implements IView, View.OnClickListener {

    ImageView backImg;
    ImageView userheadImg;
    TextView usernameTxt;
    ImageView level1;
    ImageView level2;
    ImageView level3;
    ImageView level4;
    ImageView level5;
    ImageView level6;
    TextView levelDescTxt;
    RelativeLayout menuUserinfoRl;
    ImageView menuVipRegisterImg;
    TextView zhuanNumTxt;
    RelativeLayout menuZhuanRl;
    TextView starNumTxt;
    RelativeLayout menuStarRl;
    TextView starCoinTxt;
    RelativeLayout menuCoinRl;
    ImageView menuMessageImg;
    ImageView menuSetsImg;
    RelativeLayout topContainLl;
    ImageView gradeNameImg;
    ImageView gradeArrowImg;
    RecyclerView chapterRecyclerView;
    ImageView pullDownArrowImg;
    RelativeLayout leftExpMenuRl;
    ImageView titleFlag;
    ImageView rankBg;
    ImageView no2AvatarImg;
    ImageView no2AvatarFlag;
    RelativeLayout no2AvatarRl;
    ImageView no1AvatarImg;
    ImageView no1AvatarFlag;
    RelativeLayout no1AvatarRl;
    ImageView no3AvatarImg;
    ImageView no3AvatarFlag;
    RelativeLayout no3AvatarRl;
    TextView no2Txt;
    TextView no1Txt;
    TextView no3Txt;
    LinearLayout rankNameLl;
    ImageView confirmBtn;
    RelativeLayout bottomOperateRl;

    private LoadingPopupView loadingView;
    private ArenaContestListAdapter contestListAdapter;
    /**
     * Backing list handed to the adapter. handleMessage changes its contents in place rather than
     * replacing the object.
     */
    private List<ArenaContestEntity> contestList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through the generated binding class, searching the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_leitai_center;
    }

    /**
     * Depends on backImg and chapterRecyclerView already being bound. The recycler view is set up
     * before the presenter request, so any reply has an adapter to update.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color));
        StatusBarUtil.setLightMode(this);
        backImg.setOnClickListener(this);
        initRecyclerView();

        // Message.obtain(this) targets this view, and handleMessage is where replies are received.
        mPresenter.getArenaContestList(Message.obtain(this));

        // Loads a fixed remote image, cropped to a circle, into the first-place avatar. The other
        // avatars are not filled here.
        RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(this).load("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3868987812,2396893872&fm=26&gp=0.jpg")
                .apply(options1)
                .into(no1AvatarImg);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(chapterRecyclerView, linearLayoutManager);
        // The adapter receives contestList itself, so refreshes mutate that list and then call
        // notifyDataSetChanged.
        contestListAdapter = new ArenaContestListAdapter(contestList);
        chapterRecyclerView.setAdapter(contestListAdapter);
    }

    @Override
    public LeitaiCenterPresenter obtainPresenter() {
        return new LeitaiCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {
        // Each call builds a new popup and overwrites loadingView, so hideLoading dismisses only
        // the most recent one. The popup ignores back presses and outside touches, so only
        // hideLoading closes it.
        loadingView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // loadingView is null before the first showLoading, so calling hide first does nothing.
        if (loadingView != null)
            loadingView.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected here instead of being passed to the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 1 is handled, and it must carry an ArenaContestListEntity or the cast
        // throws ClassCastException. Other codes are ignored.
        if (message.what == 1) {
            ArenaContestListEntity entity = (ArenaContestListEntity) message.obj;
            // A null entity or null list keeps the rows already shown. An empty list clears them.
            if (entity != null && entity.list != null) {
                contestList.clear();
                contestList.addAll(entity.list);
                contestListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only back_img gets this listener in initData, so any other id falls to default.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
