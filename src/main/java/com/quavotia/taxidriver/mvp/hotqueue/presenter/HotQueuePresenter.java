/*
 * Carries out the four hot-zone queue requests declared by the contract. Each method passes its
 * parameter map unchanged to the shared ApiService instance, wraps the call with
 * RxUtils.decorateNetObservable tied to the current view, and subscribes with an RxNetObservable.
 * On success the decoded result goes to the view callback of the same name. On failure the message
 * is shown as a short toast and the error code is not passed on.
 */
package com.quavotia.taxidriver.mvp.hotqueue.presenter;

import android.widget.Toast;

import com.quavotia.common.model.bean.FindPointBean;
import com.quavotia.common.model.bean.HotZoneQueueLocationBean;
import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.hotqueue.contract.HotQueueContract;

import java.util.Map;

public class HotQueuePresenter extends BasePresenter<HotQueueContract.View> implements HotQueueContract.Presenter {

    public HotQueuePresenter(HotQueueContract.View myView) {
        super(myView);
    }

    @Override
    public void findPointInArea(Map<String, Object> postQueue) {
        // The map is forwarded as is, with no keys added or checked here, so callers must supply
        // whatever the endpoint expects.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getFindPointInArea(postQueue))
                .subscribe(new RxNetObservable<FindPointBean>(myView()) {
                    @Override
                    public void handleData(FindPointBean findPointBean) {
                        myView().getFindPointInArea(findPointBean);


                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // Uses the view's activity as the toast context and shows only msg, so the
                        // view receives no callback when the request fails.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getHotZoneQueueLocation(Map<String, Object> hotQueueQueue) {
        // The result goes to the view's getHotZoneQueueLocation, whose default does nothing unless
        // the view overrides it.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getHotZoneQueueLocation(hotQueueQueue))
                .subscribe(new RxNetObservable<HotZoneQueueLocationBean>(myView()) {
                    @Override
                    public void handleData(HotZoneQueueLocationBean hotZoneQueueLocationBean) {
                        myView().getHotZoneQueueLocation(hotZoneQueueLocationBean);

                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void joinHotZoneQueue(Map<String, Object> joinOrQuitQueue) {
        // The Boolean result is handed on as received, so the view decides what a false value
        // means for the driver's queue state.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().joinHotZoneQueue(joinOrQuitQueue))
                .subscribe(new RxNetObservable<Boolean>(myView()) {
                    @Override
                    public void handleData(Boolean isJoinSuccess) {
                        myView().joinHotZoneQueue(isJoinSuccess);

                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void quitHotZoneQueue(Map<String, Object> joinOrQuitQueue) {
        // Same request shape as joining: the two differ only in the ApiService endpoint and in the
        // view callback that receives the outcome.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().quitHotZoneQueue(joinOrQuitQueue))
                .subscribe(new RxNetObservable<Boolean>(myView()) {
                    @Override
                    public void handleData(Boolean isQuitSuccess) {
                        myView().quitHotZoneQueue(isQuitSuccess);

                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
