/*
 * Fetches the point order history for the order screen. The caller's map goes to
 * ApiService.getPointOrderLists through RxUtils.decorateNetObservable, and the parsed
 * PointOrderBean is passed to pointOrderList. On failure the message is shown as a short toast and
 * the error code is not used.
 */
package com.quavotia.taxidriver.mvp.pointmall.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.pointmall.bean.PointOrderBean;
import com.quavotia.taxidriver.mvp.pointmall.contract.PointOrderContract;

import java.util.Map;

public class PointOrderHistoryPresenter extends BasePresenter<PointOrderContract.View> implements PointOrderContract.Presenter{

    public PointOrderHistoryPresenter(PointOrderContract.View view) {
        super(view);
    }

    @Override
    public void getPointOrderList(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(),ApiService.getInstance().getPointOrderLists(map)).subscribe(new RxNetObservable<PointOrderBean>(myView()) {
            @Override
            public void handleData(PointOrderBean data) {
                myView().pointOrderList(data);
            }

            @Override
            public void handleErr(String code, String message) {
                Toast.makeText(myView().selfActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
