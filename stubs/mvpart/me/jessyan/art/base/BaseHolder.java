/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/** Binds the row's views and relays clicks on the row (and on views the holder listens to) to the adapter's item click listener. */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    OnViewClickListener mOnViewClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) mOnViewClickListener.onViewClick(view, getLayoutPosition());
    }

    /** Set by DefaultAdapter. */
    interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
