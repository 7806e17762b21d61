/*
 * A drop-down list window that fills a text field from a list of options. Each AttchEntity appears
 * as a row. Tapping a row writes its name into the target TextView, stores its id as that view's
 * tag, posts a UserCompleteUpdateEvent carrying the type given at construction, and closes the
 * window. The constructor inflates the list layout, builds the RecyclerView and adapter in
 * initRecyclerView, and then sets the window's size, focus and background.
 */
package com.jalrarex.aimath.app.views.popupwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.entity.AttchEntity;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.events.UserCompleteUpdateEvent;
import com.jalrarex.aimath.mvp.ui.adapter.UserInfoCompleteAdapter;

import java.util.List;

import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

//界面选择窗口
public class UserInfoCompletePopup extends PopupWindow {

    private Context mContext;
    private View mContentView;
    private RecyclerView mRrecyclerView;
    private UserInfoCompleteAdapter mAdapter;
    private List<AttchEntity> mDataList;
    private TextView mTargetView;
    /**
     * Passed unchanged into each UserCompleteUpdateEvent this window posts.
     */
    private int mType;

    public UserInfoCompletePopup(Context context, List<AttchEntity> dataList, TextView targetView, int type) {
        super(context);
        this.mContext = context;
        this.mDataList = dataList;
        this.mTargetView = targetView;
        this.mType = type;

        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the match-parent layout params are set by hand on the next
        // line.
        mContentView = mInflater.inflate(R.layout.popup_layout_list, null);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mContentView);

        // Needs mContentView, so it must run after inflation and setContentView.
        initRecyclerView();
        this.setWidth(getWidth());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_popup_userinfo_complete));
    }

    private void initRecyclerView(){
        mRrecyclerView = mContentView.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL );
        // ArtUtils applies the vertical layout manager built above to the list.
        ArtUtils.configRecyclerView(mRrecyclerView, layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        // Rows are separated by the split-line drawable instead of the default divider.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.popup_notice_list_split_line));
        mRrecyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter = new UserInfoCompleteAdapter(mDataList);
        mRrecyclerView.setAdapter(mAdapter);

        // The listener runs for each row tap and receives that row's entity as data.
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AttchEntity>() {
            @Override
            public void onItemClick(View view, int viewType, AttchEntity data, int position) {
                // With a null target, a tap does nothing: no text, no event, and the window stays
                // open.
                if(mTargetView !=null) {
                    mTargetView.setText(data.name);
                    // A row with id 5 leaves its name visible in the field and 5 as the field's
                    // tag.
                    mTargetView.setTag(data.id);

                    // Posted only after the text and tag are updated, and the window is dismissed
                    // afterwards.
                    EventBus.getDefault().post(new UserCompleteUpdateEvent(mType));
                    UserInfoCompletePopup.this.dismiss();
                }
            }
        });
    }
}
