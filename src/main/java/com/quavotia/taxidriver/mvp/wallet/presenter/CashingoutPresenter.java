/*
 * Requests the in-progress withdrawals and relays either the list or a failure signal to the view,
 * showing the server's error text as a short toast.
 */
package com.quavotia.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.bean.CashingoutBean;
import com.quavotia.taxidriver.mvp.wallet.contract.CashingoutContract;

import java.util.List;
import java.util.Map;

public class CashingoutPresenter extends BasePresenter<CashingoutContract.View> implements CashingoutContract.Presenter {

    public CashingoutPresenter(CashingoutContract.View view) {
        super(view);
    }

    @Override
    public void getCashingoutlist(Map<String, Object> map) {
        // The observable is decorated with the view before subscribing, and RxNetObservable
        // receives the same view.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCashingoutlist(map))
                .subscribe(new RxNetObservable<List<CashingoutBean>>(myView()) {
                    @Override
                    public void handleData(List<CashingoutBean> bean) {
                        myView().getCashingoutlistSuccess(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // The toast comes first, then the failure callback, so the message appears
                        // whatever the view does on failure.
                        toast(msg);
                        myView().getCashingoutlistFailed();
                    }
                });
    }

    /**
     * Uses the view's activity as the toast context.
     */
    private void toast(String msg) {
        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
