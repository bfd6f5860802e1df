/*
 * Requests the station list for the empty-car screen from ApiService, using the caller's map as
 * the query. The list of EmptyCarsBean goes to the view's stationListSuccess, and a failure only
 * shows a toast.
 */
package com.quavotia.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.emptycar.EmptyCarsBean;
import com.quavotia.taxidriver.mvp.order.contract.EmptyContract;

import java.util.List;
import java.util.Map;

/**
 * Loads the stations for the empty-car screen; failures toast the server's message.
 */
public class EmptyCarPresenter extends BasePresenter<EmptyContract.View> implements EmptyContract.Presenter {

    public EmptyCarPresenter(EmptyContract.View view) {
        super(view);
    }

    @Override
    public void getStationList(Map<String, Object> map) {
        // RxUtils.decorateNetObservable wraps the request together with the view. The
        // RxNetObservable subscriber then splits the reply into handleData for the list and
        // handleErr for a code and a message.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getStationList(map))
                .subscribe(new RxNetObservable<List<EmptyCarsBean>>(myView()) {
                    @Override
                    public void handleData(List<EmptyCarsBean> beans) {
                        myView().stationListSuccess(beans);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // On failure the view gets no callback, only a short toast of msg on its
                        // selfActivity, so nothing waiting on stationListSuccess is told.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
