/*
 * Loads the bound card, balance and fee for the withdrawal entry screen and hands the bean to the
 * view.
 */
package com.quavotia.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.bean.CardAndFeeBean;
import com.quavotia.taxidriver.mvp.wallet.contract.SendCashoutContract;

import java.util.Map;

public class SendCashoutPresenter extends BasePresenter<SendCashoutContract.View> implements SendCashoutContract.Presenter {

    public SendCashoutPresenter(SendCashoutContract.View view) {
        super(view);
    }

    @Override
    public void checkCardAndFee(Map<String, Object> map) {
        // The caller's parameters pass through unchanged.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().checkCardAndFee(map))
                .subscribe(new RxNetObservable<CardAndFeeBean>(myView()) {
                    @Override
                    public void handleData(CardAndFeeBean bean) {
                        // The bean goes over as received; no field of it is read here.
                        myView().getcheckCardAndFeeSuccess(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // On error only a toast appears, and no view method runs.
                        toast(msg);
                    }
                });
    }

    private void toast(String msg) {
        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
