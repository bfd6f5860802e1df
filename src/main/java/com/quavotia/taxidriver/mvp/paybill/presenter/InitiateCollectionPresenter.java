/*
 * Carries out the five collection requests of the contract, all in one pattern. Each method builds
 * the request from ApiService with the caller's map and passes it through
 * RxUtils.decorateNetObservable bound to the view. It then subscribes an RxNetObservable that
 * sends parsed data to the view's matching callback and shows the server's error message as a
 * short toast. No state is kept between calls, so the requests are independent. The view reached
 * through myView() must still be usable when a result or error arrives, since both paths call it.
 */
package com.quavotia.taxidriver.mvp.paybill.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.order.bean.CalculateFeeBean;
import com.quavotia.taxidriver.mvp.order.bean.OrderCollctionType;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.paybill.contract.InitiateCollectionContract;

import java.util.Map;

public class InitiateCollectionPresenter extends BasePresenter<InitiateCollectionContract.View> implements InitiateCollectionContract.Presenter {

    public InitiateCollectionPresenter(InitiateCollectionContract.View view) {
        super(view);
    }

    /**
     * Uses the view's activity as the Toast context, so an error arriving after that activity is
     * gone still reaches selfActivity().
     */
    private void toast(String msg) {
        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getOrderDetails(Map<String, Object> map) {
        // The map is passed on unchanged; PayStatusActivity, for one, sends only order_id.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderDetails(map))
                .subscribe(new RxNetObservable<OrderDetailsBean>(myView()) {
                    @Override
                    public void handleData(OrderDetailsBean bean) {
                        myView().orderDetails(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void getDriverCalculateFee(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getDriverCalculateFee(map))
                .subscribe(new RxNetObservable<CalculateFeeBean>(myView()) {
                    @Override
                    public void handleData(CalculateFeeBean bean) {
                        myView().getDriverCalculateFee(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void getCollectionType(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCollectionType(map))
                .subscribe(new RxNetObservable<OrderCollctionType>(myView()) {
                    @Override
                    public void handleData(OrderCollctionType bean) {
                        // Unlike the other four requests, a null result is dropped here, so the
                        // view's getCollectionType never receives null.
                        if (bean != null) {
                            myView().getCollectionType(bean);
                        }
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void notificationPayment(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().notificationPayment(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    // The response body is typed as Object and ignored; only the fact of success
                    // reaches the view.
                    @Override
                    public void handleData(Object o) {
                        myView().notificationPayment();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void reminderPay(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().reminderPay(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        // Success is reported through reminderPaySuc, the one callback every view
                        // must implement.
                        myView().reminderPaySuc();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }
}
