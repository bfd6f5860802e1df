/*
 * Wraps one DateOrdersBean for the history list; the reference is final and set once in the
 * constructor, and getValue hands back that same object.
 */
package com.quavotia.taxidriver.mvp.order.adapter.modules;

import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersBean;

/**
 * One order row of the expandable history list.
 */
public class ModuleIn {
    private final HistoryOrdersBean.HistoryOrderBean.DateOrdersBean value;

    public ModuleIn(HistoryOrdersBean.HistoryOrderBean.DateOrdersBean value) {
        this.value = value;
    }

    public HistoryOrdersBean.HistoryOrderBean.DateOrdersBean getValue() {
        return value;
    }
}
