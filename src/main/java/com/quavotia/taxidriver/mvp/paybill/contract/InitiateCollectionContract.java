/*
 * Defines the two sides of the payment-collection screens. The presenter takes a parameter map for
 * each request and, on success, calls the matching view method with the parsed result. Every view
 * callback except reminderPaySuc has an empty default. A screen that only shows pay status, like
 * PayStatusActivity, therefore needs just orderDetails and reminderPaySuc.
 */
package com.quavotia.taxidriver.mvp.paybill.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.order.bean.CalculateFeeBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderCollctionType;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * Collecting payment at the end of a trip: the order, its fare, the ways it can be paid, the
 * notice to the passenger, and the reminder to pay.
 */
public interface InitiateCollectionContract {

    interface View extends IView {
        default void orderDetails(OrderDetailsBean orderDetailsBean) {}

        default void getDriverCalculateFee(CalculateFeeBean calculateFeeBean) {}

        default void getCollectionType(OrderCollctionType orderCollctionType) {}

        default void notificationPayment() {}

        /**
         * The only abstract callback: every implementing view must handle a successful pay
         * reminder.
         */
        void reminderPaySuc();
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);

        void getDriverCalculateFee(Map<String, Object> map);

        void getCollectionType(Map<String, Object> map);

        void notificationPayment(Map<String, Object> map);

        void reminderPay(Map<String, Object> map);
    }
}
