/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.mvp.IPresenter;

/** Sets the layout from initView, binds the views, creates the presenter, registers on the event bus, then calls initData. */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        mPresenter = obtainPresenter();
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /** Returns the layout to show, or 0 for none. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    public abstract P obtainPresenter();
}
