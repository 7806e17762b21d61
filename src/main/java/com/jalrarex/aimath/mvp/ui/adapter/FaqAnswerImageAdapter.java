/*
 * Shows a list of image path strings, each in the same layout. Every holder is given the list and
 * the adapter itself, so a row can reach the other paths and the isParseImage flag.
 */
package com.jalrarex.aimath.mvp.ui.adapter;

import android.view.View;

import com.jalrarex.aimath.R;
import com.jalrarex.aimath.mvp.ui.holder.FaqAnswerImageItemHolder;

import java.util.ArrayList;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class FaqAnswerImageAdapter extends DefaultAdapter<String> {
    /**
     * This is the same list reference the base class holds, so changes made through either
     * reference are seen by the holders.
     */
    private ArrayList<String> mDatas;
    /**
     * The flag is set only in the constructor, because no setter exists.
     */
    private boolean         mIsParseImage;

    public boolean isParseImage() {
        return mIsParseImage;
    }

    public FaqAnswerImageAdapter(ArrayList<String> infos, boolean isParseImage) {
        super(infos);
        this.mDatas = infos;
        mIsParseImage = isParseImage;
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // Each holder gets the shared list and this adapter, which gives it the other image paths
        // and isParseImage.
        return new FaqAnswerImageItemHolder(v, mDatas, this);
    }

    @Override
    public int getItemViewType(int position) {

        // Every row reports the same type, -1, so all rows share one layout and one kind of
        // holder.
        return -1;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fragment_exercise_img;

    }
}
