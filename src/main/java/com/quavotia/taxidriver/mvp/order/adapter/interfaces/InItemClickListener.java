/*
 * A single-method callback, so Java callers can pass a lambda for it.
 */
package com.quavotia.taxidriver.mvp.order.adapter.interfaces;

import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersBean;

/**
 * Told which order of the expandable history list was tapped.
 */
public interface InItemClickListener {
    void onInItemClick(HistoryOrdersBean.HistoryOrderBean.DateOrdersBean order);
}
