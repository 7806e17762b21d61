/*
 * A ViewPager whose swipe paging stays off until setCanScrollble(true) is called. While paging is
 * off, the pager neither intercepts nor handles touches, so they go to the page's child views.
 */
package com.jalrarex.aimath.app.views.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager
 */
public class ScrollableViewPager extends ViewPager {


    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts as false, so a newly created pager ignores swipes.
     */
    private boolean scrollable = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!scrollable)
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves each touch stream to the children instead of letting the
        // pager take it.
        if(!scrollable)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    public boolean isCanScrollble() {
        return scrollable;
    }

    public void setCanScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
