/*
 * handlerAllType receives the raw type string with the parsed bean, while the other callbacks
 * carry frames already narrowed to one purpose, such as a passenger's coordinates as strings or a
 * car's online flag with its number.
 */
package com.quavotia.taxidriver.mvp.upgps.observe;

import com.quavotia.taxidriver.mvp.upgps.bean.HartBackBean;

/**
 * A screen that takes the order socket's frames. ClientDecoder calls these on the main thread;
 * each has an empty default, so an observer overrides only the frames it handles.
 */
public interface OrderSocketObserve {

    default void handlerAllType(String type, HartBackBean hartBackBean) {
    }

    default void handlerCarMachineOnlineChange(boolean isOnline, String carNo) {
    }

    default void noDataCallBack() {
    }

    default void handlerPassengerLocation(String lat, String lon) {
    }

    default void handler820TypeIsPassengerChangeEndLocation(HartBackBean hartBackBean) {
    }

    default void handler300Or600TypeIsBackMeterFee(HartBackBean hartBackBean) {
    }
}
