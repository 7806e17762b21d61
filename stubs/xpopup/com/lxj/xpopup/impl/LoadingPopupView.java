/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

/** A spinning progress indicator on a white square, built in code. */
public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ProgressBar progressBar = new ProgressBar(getContext());
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        progressBar.setBackgroundColor(Color.WHITE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
