/*
 * Backs the pick-up screen. It loads the order details, polls the passenger's position, and
 * reports arrival at the start point, the pick-up, a changed destination and arrival at the end
 * point. Each method sends the caller's map through one ApiService call wrapped by
 * RxUtils.decorateNetObservable and forwards a success to the matching view method. Failures toast
 * the server's message through the shared toast helper, except for the position poll, which
 * ignores them. No state is kept between calls, so the same map keys must be supplied each time.
 */
package com.quavotia.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.order.bean.PassengerPositionBean;
import com.quavotia.taxidriver.mvp.order.contract.PickUpPassengerContract;

import java.util.Map;

public class PickUpPassagerPresenter extends BasePresenter<PickUpPassengerContract.View> implements PickUpPassengerContract.Presenter {

    public PickUpPassagerPresenter(PickUpPassengerContract.View view) {
        super(view);
    }

    /**
     * Used by every handleErr below except the position poll, so all visible failures look alike.
     */
    private void toast(String msg) {
        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getOrderDetails(Map<String, Object> map) {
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
    public void getPassengerPosition(Map<String, Object> map) {
        // Polled every few seconds: no loading dialog, and a failed poll stays silent.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getPassengerPosition(map))
                .subscribe(new RxNetObservable<PassengerPositionBean>(myView(), false) {
                    @Override
                    public void handleData(PassengerPositionBean bean) {
                        // A null position is dropped rather than passed on, so
                        // getPassengerPosition only ever receives a bean, and the view is simply
                        // not called for that poll.
                        if (bean != null) {
                            myView().getPassengerPosition(bean);
                        }
                    }

                    // Left empty, so a failing poll neither toasts nor reaches the view, and
                    // repeated failures while polling raise no stream of messages.
                    @Override
                    public void handleErr(String code, String msg) {
                    }
                });
    }

    @Override
    public void arrivedStartPoint(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().arrivedStartPoint(map))
                .subscribe(new RxNetObservable<Long>(myView()) {
                    @Override
                    public void handleData(Long seconds) {
                        // A null seconds maps to 0 because the ternary yields a primitive long, so
                        // a reply without data never unboxes null; for example, an empty reply
                        // gives arrivedStartPoint(0).
                        myView().arrivedStartPoint(seconds == null ? 0 : seconds);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void pickUpPassenger(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().pickUpPassenger(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        myView().pickUpPassenger();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void modifyDestination(Map<String, Object> map) {
        // The reply carries nothing the view needs; modifyDestinationSuccess only signals that the
        // server accepted the new destination sent in map.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().modifyDestination(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        myView().modifyDestinationSuccess();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void arrivedEndPoint(Map<String, Object> map) {
        // Arrival at the end point is reported like the pick-up step: the payload is ignored and a
        // failure only shows msg.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().arrivedEndPoint(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        myView().arrivedEndPoint();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }
}
