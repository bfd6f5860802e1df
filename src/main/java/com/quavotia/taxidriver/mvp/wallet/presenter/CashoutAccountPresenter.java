/*
 * Runs the three card-binding requests, each subscribed independently, and maps their results to
 * the matching view callbacks. Every error shows the server message as a toast, and only a failed
 * bind also tells the view.
 */
package com.quavotia.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.contract.CashoutAccountContract;

import java.util.Map;

public class CashoutAccountPresenter extends BasePresenter<CashoutAccountContract.View> implements CashoutAccountContract.Presenter {

    public CashoutAccountPresenter(CashoutAccountContract.View view) {
        super(view);
    }

    @Override
    public void getBindCardInfo(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getBindCardInfo(map))
                .subscribe(new RxNetObservable<String>(myView()) {
                    @Override
                    public void handleData(String bean) {
                        // The body is handed over as a raw string, with no decoding here.
                        myView().getBindCardInfoSuccess(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // A failed lookup produces only a toast; no view method runs.
                        toast(msg);
                    }
                });
    }

    @Override
    public void bindCard(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().bindCard(map))
                .subscribe(new RxNetObservable<String>(myView()) {
                    @Override
                    public void handleData(String bean) {
                        // The success body is discarded; the view learns only that binding
                        // succeeded.
                        myView().bindCardSuccess();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                        // The same message goes to the toast and to the view, so the view receives
                        // the text the toast showed.
                        myView().bindCardFailed(msg);
                    }
                });
    }

    @Override
    public void checkOpenMerchant(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().checkOpenMerchant(map))
                .subscribe(new RxNetObservable<Boolean>(myView()) {
                    @Override
                    public void handleData(Boolean bean) {
                        // Passed without unboxing, so a null value reaches the view unchanged.
                        myView().checkOpenMerchant(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Shared by all three error paths.
     */
    private void toast(String msg) {
        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
