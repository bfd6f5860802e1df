/*
 * Fetches one withdrawal's detail and passes it on together with the caller's refresh flag; errors
 * only show a toast.
 */
package com.quavotia.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.contract.CashoutDetialsContract;

import java.util.Map;

public class CashoutDetailsPresenter extends BasePresenter<CashoutDetialsContract.View> implements CashoutDetialsContract.Presenter {

    public CashoutDetailsPresenter(CashoutDetialsContract.View view) {
        super(view);
    }

    @Override
    public void getCashoutDetails(Map<String, Object> map, boolean refresh) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCashoutDetails(map))
                .subscribe(new RxNetObservable<CashoutDetailsBean>(myView()) {
                    @Override
                    public void handleData(CashoutDetailsBean bean) {
                        // The anonymous subscriber captures refresh from the parameter, so each
                        // response carries the flag of the call that issued it, even when a first
                        // load and a repoll overlap.
                        myView().getCashoutDetailsSuccess(bean, refresh);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // There is no view callback on error, so a repolling screen gets no signal
                        // that a poll failed.
                        toast(msg);
                    }
                });
    }

    private void toast(String msg) {
        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
