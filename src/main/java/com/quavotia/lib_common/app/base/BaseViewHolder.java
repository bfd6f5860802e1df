/*
 * Extends the library's row holder with a chainable click setter.
 */
package com.quavotia.lib_common.app.base;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * The row holder of BaseCustomQuickAdapter: BaseRecyclerViewAdapterHelper's holder with a click
 * setter by view id.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        // getView looks the view up by id within the row, and the method returns this so calls can
        // be chained.
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
