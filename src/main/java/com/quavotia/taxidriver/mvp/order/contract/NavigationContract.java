/*
 * The presenter sends each of the order's status steps with a parameter map, and the view is told
 * through a matching callback; arrivedStartPoint also delivers a time. The view also answers two
 * questions, its order id and whether it is on the delivery leg, and is told to speak the distance
 * to the destination.
 */
package com.quavotia.taxidriver.mvp.order.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * The navigation screen: the order's details and the three status steps its slide sends.
 */
public interface NavigationContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);

        void arrivedStartPoint(long time);

        void pickUpPassenger();

        void arrivedEndPoint();

        String getOrderId();

        /** True while taking the passenger to the destination (navigation type 302). */
        boolean isDeliveryPassenger();

        void comingToDestinationSpeak(int meter);
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);

        void arrivedStartPoint(Map<String, Object> map);

        void pickUpPassenger(Map<String, Object> map);

        void arrivedEndPoint(Map<String, Object> map);
    }
}
