/*
 * A LinearLayout whose height follows its width. The ratio is read from the first ScaleLayout
 * styleable attribute and defaults to 1. onMeasure sets the height to the width times that ratio,
 * then measures the children at those exact sizes.
 */
package com.jalrarex.aimath.app.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrarex.aimath.R;

import java.lang.ref.WeakReference;

public class ScaleLLayout extends LinearLayout {
    private WeakReference<Context> contextRef;
    float defaultWidthToHeight = 1;

    float widthToHeight;

    public ScaleLLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contextRef = new WeakReference<Context>(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScaleLayout);
        // Index 0 is the first attribute of R.styleable.ScaleLayout. When that attribute is not
        // supplied the ratio stays 1, which gives a square.
        widthToHeight = array.getFloat(0, defaultWidthToHeight);
        array.recycle();
    }

    public ScaleLLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        contextRef = new WeakReference<Context>(context);
    }

    public ScaleLLayout(Context context) {
        this(context, null);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored. The width comes from the width spec and is 0 when
        // that spec is unspecified. For example, a width of 1080 with a ratio of 0.5 gives a
        // height of 540, and the int cast drops any fraction.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (getDefaultSize(0, widthMeasureSpec) * widthToHeight));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Measuring again with EXACTLY specs makes LinearLayout fit its children inside the forced
        // size, and its own final size stays equal to it.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
