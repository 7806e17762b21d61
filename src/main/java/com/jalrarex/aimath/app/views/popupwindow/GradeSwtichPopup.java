/*
 * Shows a dropdown that lists entries in a vertical RecyclerView with dividers and reports the
 * chosen entry over the event bus. The constructor inflates the layout, builds the list, then sets
 * the window's size, focus and background. Tapping an item stores its entry and dismisses the
 * window. Every call to dismiss() posts a GradePopupEvent carrying the last stored entry, so
 * subscribers also hear about closes where nothing was picked.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.GradePopupEvent;
import com.jalrarex.aimath.app.utils.Config;
import com.jalrarex.aimath.mvp.ui.adapter.GradeAdapter;

import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class GradeSwtichPopup extends PopupWindow {

    private Context mContext;
    private View mContentView;
    private RecyclerView mRrecyclerView;
    private GradeAdapter mAdapter;
    /**
     * Null until the first item tap; after that it keeps the last tapped entry for as long as this
     * window object lives.
     */
    private AttchEntity mData;
    private List<AttchEntity> mDataList;

    public GradeSwtichPopup(Context context, List<AttchEntity> dataList) {
        super(context);

        this.mContext = context;
        this.mDataList = dataList;

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.popup_layout_grade, null);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mContentView);

        // Must come after the inflation above, because it looks up the list inside mContentView.
        initRecyclerView();

        setWidth(getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable makes the window take input focus while shown, so a tap outside it or the back
        // key closes it through dismiss(), which also posts the event.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(
                context.getResources().getColor(R.color.transparent)));
    }

    private void initRecyclerView() {
        mRrecyclerView = mContentView.findViewById(R.id.recyclerView);

        //使用线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArtUtils.configRecyclerView(mRrecyclerView, layoutManager);

        //设置分割线
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.popup_notice_list_split_line));
        mRrecyclerView.addItemDecoration(decoration);

        mAdapter = new GradeAdapter(mDataList);
        //设置适配器
        mRrecyclerView.setAdapter(mAdapter);

        //Item 点击监听
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AttchEntity>() {
            @Override
            public void onItemClick(View view, int viewType, AttchEntity data, int position) {
                Config.playSound();
                // Stored before dismiss() because dismiss reads mData to build the event.
                mData = data;
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // When no item was tapped, mData is still null here and the event carries null.
        EventBus.getDefault().post(new GradePopupEvent(mData));
        super.dismiss();
    }
}
