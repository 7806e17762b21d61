/*
 * Builds its children in code: a white time label above a 120×4 dp horizontal bar, on a padded,
 * translucent black panel that starts hidden. The caller sets the text and progress, then calls
 * show(), which restarts a one-second hide timer posted on the view's own handler.
 */
package com.jalrarex.aimath.app.views.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrarex.aimath.app.views.player.utils.DensityUtil;

/**
 * 拖动进度提示: the time a seek drag points at ("01:00 / 02:00") over a 0..100 bar.
 * show() makes it visible and hides it again one second after the last call.
 */
public class TCVideoProgressLayout extends LinearLayout {

    /**
     * Milliseconds between the last show() call and hiding.
     */
    private static final long HIDE_DELAY = 1000;

    private TextView mTimeTextView;
    private ProgressBar mProgressBar;

    /**
     * Posted by show(). It sets INVISIBLE rather than GONE, so the panel keeps its place in the
     * layout.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public TCVideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.parseColor("#99000000"));

        mTimeTextView = new TextView(context);
        mTimeTextView.setTextColor(Color.WHITE);
        mTimeTextView.setTextSize(14);
        addView(mTimeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress values are percentages, and ProgressBar clamps anything outside 0..100.
        mProgressBar.setMax(100);
        LayoutParams barParams = new LayoutParams(DensityUtil.dip2px(context, 120), DensityUtil.dip2px(context, 4));
        barParams.topMargin = padding;
        addView(mProgressBar, barParams);

        setVisibility(INVISIBLE);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setTimeText(String text) {
        mTimeTextView.setText(text);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Dropping the pending hide first means repeated calls extend the display: calls at 0 ms
        // and 600 ms hide it at 1600 ms, not 1000 ms.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }
}
