/*
 * Adapts BaseQuickAdapter to single-layout rows that use this package's BaseViewHolder. It keeps
 * the caller's context in mContext for subclasses and offers a click listener that takes no
 * adapter argument.
 */
package com.quavotia.lib_common.app.base;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A one-layout list adapter over BaseRecyclerViewAdapterHelper, keeping the context it was made
 * with and taking row clicks as (view, position).
 */
public abstract class BaseCustomQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected Context mContext;

    public BaseCustomQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Wraps the listener in the library's three-argument form and drops the adapter argument.
        // Because this is an overload, the library's own setter still exists.
        super.setOnItemClickListener((adapter, view, position) -> listener.onItemClick(view, position));
    }

    /** Shows these rows in place of the current ones. */
    public void setData(List<T> data) {
        // Passes the list to setList, which replaces the rows and refreshes the list.
        setList(data);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
