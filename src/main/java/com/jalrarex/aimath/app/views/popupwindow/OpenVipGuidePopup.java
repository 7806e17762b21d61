package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.model.entity.VipEntity;
import com.jalrarex.aimath.mvp.model.entity.VipItemEntity;
import com.jalrarex.aimath.mvp.presenter.AiMathMainPresenter;
import com.jalrarex.aimath.mvp.ui.adapter.OpenVipGuidePopupAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 开通会员引导: shows VipEntity.info and its plans, one of them selected (the first at start).
 * 立即开通 asks the server to create an order for the selected plan (name, price, days); the
 * reply comes back as what 32. No payment follows, so the user stays a non-VIP until the server
 * says otherwise.
 */
public class OpenVipGuidePopup extends CenterPopupView implements View.OnClickListener, IView {

    @BindView(R.id.close_txt)
    TextView closeTxt;
    @BindView(R.id.info_txt)
    TextView infoTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.open_vip_txt)
    TextView openVipTxt;

    private Unbinder mUnbinder;
    private Context mContext;
    private VipEntity mVipEntity;
    private List<VipItemEntity> mVipItemList = new ArrayList<>();
    private OpenVipGuidePopupAdapter mAdapter;
    private AiMathMainPresenter mPresenter;
    private LoadingPopupView loadingView;

    public OpenVipGuidePopup(Context context, VipEntity vipEntity) {
        super(context);
        mContext = context;
        mVipEntity = vipEntity;
        if (vipEntity != null && vipEntity.list != null) {
            mVipItemList.addAll(vipEntity.list);
        }
        mPresenter = new AiMathMainPresenter(ArtUtils.obtainAppComponentFromContext(context));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        if (mVipEntity != null) {
            infoTxt.setText(mVipEntity.info);
        }

        ArtUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
        mAdapter = new OpenVipGuidePopupAdapter(mVipItemList);
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<VipItemEntity>() {
            @Override
            public void onItemClick(View view, int viewType, VipItemEntity data, int position) {
                Config.playSound();
                mAdapter.setSelectedIndex(position);
                showPrice(data);
            }
        });
        recyclerView.setAdapter(mAdapter);
        if (mVipItemList.size() > 0) {
            showPrice(mAdapter.getSelectVipItem());
        }

        closeTxt.setOnClickListener(this);
        openVipTxt.setOnClickListener(this);
    }

    /**
     * e.g. price 19.9 for 30 days shows "¥19.9 / 30天".
     */
    private void showPrice(VipItemEntity item) {
        priceTxt.setText("¥" + item.price + " / " + item.days + "天");
    }

    @Override
    public void onClick(View v) {
        Config.playSound();
        switch (v.getId()) {
            case R.id.close_txt:
                dismiss();
                break;
            case R.id.open_vip_txt:
                if (mVipItemList.size() == 0) {
                    ArtUtils.snackbarText("暂无可开通的套餐");
                    return;
                }
                VipItemEntity item = mAdapter.getSelectVipItem();
                // Sent as goods_name, price and days; the reply comes back as what 32.
                mPresenter.createOrder(Message.obtain(this, new Object[]{item.name, item.price, item.days}));
                break;
        }
    }

    @Override
    protected void onDismiss() {
        // Unbinder.EMPTY is skipped because it holds no views.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mPresenter.onDestroy();
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_open_vip_guide;
    }

    @Override
    public void showLoading() {
        // Back press and outside touch cannot close it; hideLoading does.
        loadingView = new XPopup.Builder(mContext)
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 32:
                // The order exists on the server but nothing pays it here, so VIP stays locked.
                // A failed request (what 0) was already reported by the presenter and keeps the
                // popup open.
                ArtUtils.snackbarText("订单已生成");
                dismiss();
                break;
        }
    }
}
