/*
 * Each presenter call takes a parameter map and has one view callback of the same kind: details,
 * passenger position, the three status steps, and a destination change acknowledged with no data.
 */
package com.quavotia.taxidriver.mvp.order.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.bean.PassengerPositionBean;

import java.util.Map;

/**
 * Driving an order to and from the pickup point: details, the passenger's position and the
 * status steps (at pickup, passenger on board, at the destination), and changing the destination.
 */
public interface PickUpPassengerContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);

        /** The driver is at the pickup point; time is the seconds waited there so far. */
        void arrivedStartPoint(long time);

        void pickUpPassenger();

        void arrivedEndPoint();

        void modifyDestinationSuccess();

        void getPassengerPosition(PassengerPositionBean bean);
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);

        void getPassengerPosition(Map<String, Object> map);

        void arrivedStartPoint(Map<String, Object> map);

        void pickUpPassenger(Map<String, Object> map);

        void modifyDestination(Map<String, Object> map);

        void arrivedEndPoint(Map<String, Object> map);
    }
}
