/*
 * Pairs the order history screen with its presenter: getPointOrderList sends a parameter map, and
 * the parsed order result comes back through pointOrderList.
 */
package com.quavotia.taxidriver.mvp.pointmall.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointOrderBean;

import java.util.Map;

public interface PointOrderContract {

    interface View extends IView{

        void pointOrderList(PointOrderBean orderBean);
    }


    interface Presenter extends IPresenter{

        void getPointOrderList(Map<String, Object> map);
    }
}
