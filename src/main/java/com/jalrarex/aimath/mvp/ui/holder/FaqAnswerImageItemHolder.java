/*
 * Shows one image of an editable image list, loaded from a URL, with a close icon that removes it
 * unless the adapter is in parse mode. The holder keeps the list and the adapter it was
 * constructed with, so a removal here changes that list in place. The position saved in setData
 * selects both the entry to remove and the start image for the preview screen.
 */
package com.jalrarex.aimath.mvp.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.ui.activity.ImagePreviewActivity;
import com.jalrarex.aimath.mvp.ui.adapter.FaqAnswerImageAdapter;

import java.util.ArrayList;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.utils.ArtUtils;

public class FaqAnswerImageItemHolder extends BaseHolder<String> implements View.OnClickListener {

    @BindView(R.id.faq_answer_img)
    ImageView answerImage;
    @BindView(R.id.close_img)
    ImageView closeImage;


    private AppComponent mAppComponent;
    private Context mContext;
    /**
     * Shared with whoever created the holder; the removal in onClick changes it in place.
     */
    private ArrayList<String> mDataList;
    private int mPosition;
    private FaqAnswerImageAdapter mAdapter;

    public FaqAnswerImageItemHolder(View view, ArrayList<String> data, FaqAnswerImageAdapter adapter) {
        super(view);
        mDataList = data;
        mAdapter = adapter;
        mContext = view.getContext();
        mAppComponent = ArtUtils.obtainAppComponentFromContext(view.getContext());
    }

    @Override
    public void setData(String data, int position) {
        mPosition = position;

        ArtUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(data)
                        .imageView(answerImage)
                        .build());

        answerImage.setOnClickListener(this);
        // In parse mode the close icon is hidden and gets no listener, so images cannot be
        // removed.
        if(mAdapter.isParseImage()){
            closeImage.setVisibility(View.GONE);
        }else{
            closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.faq_answer_img:
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("image",mDataList);
                intent.putExtra("currentPosition", mPosition);
                mContext.startActivity(intent);
                break;

            case R.id.close_img:
                // Example with four images and mPosition 1: the entry is removed and item 1 is
                // reported removed. Then a count of 2 (size 3 minus 1) starting at position 1 is
                // reported changed, so the rows that moved up are rebound and refresh their
                // mPosition.
                mDataList.remove(mPosition);
                mAdapter.notifyItemRemoved(mPosition);
                mAdapter.notifyItemRangeChanged(mPosition, mDataList.size() - mPosition);
                
                break;
        }
    }
}
