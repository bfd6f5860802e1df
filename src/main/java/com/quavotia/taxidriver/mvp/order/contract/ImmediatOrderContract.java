/*
 * The presenter gets the order's details from a parameter map, and the view receives them as one
 * OrderDetailsBean.
 */
package com.quavotia.taxidriver.mvp.order.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * The immediate-order screen: loads the order it was opened for.
 */
public interface ImmediatOrderContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);
    }
}
