/*
 * Submits a withdrawal and forwards the returned id bean to the view; errors show the server
 * message as a toast.
 */
package com.quavotia.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutBean;
import com.quavotia.taxidriver.mvp.wallet.contract.ConfirmCashoutContract;

import java.util.Map;

public class ConfirmCashoutPresenter extends BasePresenter<ConfirmCashoutContract.View> implements ConfirmCashoutContract.Presenter {

    public ConfirmCashoutPresenter(ConfirmCashoutContract.View view) {
        super(view);
    }

    @Override
    public void withdrawal(Map<String, Object> map) {
        // Every call starts an independent request, so two calls issue two withdrawals.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().withdrawal(map))
                .subscribe(new RxNetObservable<CashoutBean>(myView()) {
                    @Override
                    public void handleData(CashoutBean bean) {
                        myView().withdrawalSucc(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // The view gets no callback on failure, only this toast, so it is not told
                        // of the failure.
                        toast(msg);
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
