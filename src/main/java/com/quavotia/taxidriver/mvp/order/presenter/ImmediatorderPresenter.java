/*
 * Loads one order's details for the immediate-order screen. The caller's map goes to
 * ApiService.getOrderDetails, and the OrderDetailsBean comes back through the view's orderDetails.
 * A failure reaches the driver only as a short toast of the server's message, and the view gets no
 * callback for it.
 */
package com.quavotia.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.contract.ImmediatOrderContract;

import java.util.Map;

public class ImmediatorderPresenter extends BasePresenter<ImmediatOrderContract.View> implements ImmediatOrderContract.Presenter {

    public ImmediatorderPresenter(ImmediatOrderContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetails(Map<String, Object> map) {
        // The map is sent exactly as given, and the presenter adds no key of its own, so the
        // caller must supply whatever identifies the order.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderDetails(map))
                .subscribe(new RxNetObservable<OrderDetailsBean>(myView()) {
                    @Override
                    public void handleData(OrderDetailsBean bean) {
                        myView().orderDetails(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
