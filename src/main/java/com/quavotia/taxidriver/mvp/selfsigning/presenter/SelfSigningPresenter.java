/*
 * Fetches the signing status and the signing URL through ApiService and passes each successful
 * SignInfo to the View callback of the same name. Each request is wrapped by
 * RxUtils.decorateNetObservable together with the view. On an error the view gets no callback and
 * the user only sees a short toast, so the screen must not wait for an answer that may never come.
 */
package com.quavotia.taxidriver.mvp.selfsigning.presenter;

import android.widget.Toast;

import com.quavotia.common.model.bean.SignInfo;
import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.selfsigning.contract.SelfSigningContract;

/**
 * Loads the driver's signing status and signing URL and hands each answer to the view as it is.
 */
public class SelfSigningPresenter extends BasePresenter<SelfSigningContract.View> implements SelfSigningContract.Presenter {

    public SelfSigningPresenter(SelfSigningContract.View view) {
        super(view);
    }

    @Override
    public void getSignInfo() {
        // Both requests answer with SignInfo, so the view also reads the signing URL out of a
        // SignInfo.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getSignInfo())
                .subscribe(new RxNetObservable<SignInfo>(myView()) {
                    @Override
                    public void handleData(SignInfo data) {
                        myView().getSignInfo(data);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // The error code is ignored and only msg is shown, with the view's
                        // activity as the toast context.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getSignUrl() {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getSignUrl())
                .subscribe(new RxNetObservable<SignInfo>(myView()) {
                    @Override
                    public void handleData(SignInfo data) {
                        myView().getSignUrl(data);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // Same handling as for the status request: the view callback is skipped
                        // and the server message is toasted.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
