package com.jalrarex.aimath.app.views.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jalrarex.aimath.app.views.player.utils.DensityUtil;

/**
 * 音量/亮度提示: an icon over a 0..100 bar, shown while a volume or brightness drag goes on.
 * show() makes it visible and hides it again one second after the last call. Hidden means
 * INVISIBLE, so it keeps its height, which the gesture code uses as the drag range.
 */
public class TCVolumeBrightnessProgressLayout extends LinearLayout {

    private static final long HIDE_DELAY = 1000;

    private ImageView mImageView;
    private ProgressBar mProgressBar;

    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public TCVolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#99000000"));

        mImageView = new ImageView(context);
        int iconSize = DensityUtil.dip2px(context, 40);
        addView(mImageView, new LayoutParams(iconSize, iconSize));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        LayoutParams barParams = new LayoutParams(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 4));
        barParams.topMargin = padding;
        addView(mProgressBar, barParams);

        setVisibility(INVISIBLE);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }
}
