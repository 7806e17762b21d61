/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls, written from its callers. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup laid over the whole content area of its activity: a dim background with the
 * getImplLayoutId() content in the middle. It takes the focus so that it sees the back key.
 */
public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder. */
    public boolean dismissOnBackPressed = true;
    /** Set by XPopup.Builder: a tap on the dim area closes the popup. */
    public boolean dismissOnTouchOutside = true;
    private boolean created;
    private boolean shown;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
    }

    /** Adds the popup over the activity's content; the first time, the content is inflated before onCreate runs. */
    public BasePopupView show() {
        if (getParent() != null) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                ((LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
                addView(content);
            }
            onCreate();
        }
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shown = true;
        requestFocus();
        return this;
    }

    /** Removes the popup; onDismiss runs once per showing, so a popup already over through its window stays over. */
    public void dismiss() {
        if (!shown) return;
        shown = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    /** A popup still shown when its window goes away (its activity destroyed) is over too. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shown) {
            shown = false;
            onDismiss();
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    @CallSuper
    protected void onCreate() {
    }

    @CallSuper
    protected void onDismiss() {
    }

    /** Touches that no child takes stay here, so the screen below gets none; a tap outside the content may close the popup. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && isOutsideContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean isOutsideContent(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) return false;
        }
        return true;
    }

    /** The back key belongs to the popup while it is shown; it closes it if allowed. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
