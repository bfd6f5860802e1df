/*
 * The presenter loads one page of history from a parameter map and also loads the filter options.
 * The view gets a page list, a failure signal with no detail, or the filter options.
 */
package com.quavotia.taxidriver.mvp.order.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderFilterBean;

import java.util.List;
import java.util.Map;

/**
 * The View and Presenter pair of the history orders list.
 */
public interface HistoryOrdersContract {

    interface View extends IView {
        void getOrderHistory(List<HistoryOrdersNewBean> data);

        /** Called when loading a page fails. */
        void getOrderHistoryError();

        void getOrderFilter(OrderFilterBean bean);
    }

    interface Presenter extends IPresenter {
        void orderHistory(Map<String, Object> params);

        void orderFilter();
    }
}
