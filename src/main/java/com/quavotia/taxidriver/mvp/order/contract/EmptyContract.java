/*
 * The presenter takes a parameter map for the station list, and the view receives results through
 * two callbacks: the stations, and the cars near one, each as a list.
 */
package com.quavotia.taxidriver.mvp.order.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarsBean;
import com.quavotia.taxidriver.mvp.emptycar.NearByCarBean;

import java.util.List;
import java.util.Map;

/**
 * Pairs the empty-car screen with its presenter: the stations, and the empty cars near one.
 */
public interface EmptyContract {
    interface View extends IView {
        void stationListSuccess(List<EmptyCarsBean> beans);

        void nearByCarSuccess(List<NearByCarBean> beans);
    }

    interface Presenter extends IPresenter {
        void getStationList(Map<String, Object> map);
    }
}
