/*
 * Sends all seven wallet requests through one generic helper that decorates the call, forwards
 * data to a view callback and shows a toast on error. List requests also get a null answer on
 * error, so their screens are still called back.
 */
package com.quavotia.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.lib_common.http.model.BaseBean;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;

import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.Observable;

public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    public WalletPresenter(WalletContract.View view) {
        super(view);
    }

    /** Hands the data on; an error is shown, and a list page (page) is answered with null. */
    private <T> void request(Observable<BaseBean<T>> call, Consumer<T> success, boolean page) {
        RxUtils.decorateNetObservable(myView(), call)
                .subscribe(new RxNetObservable<T>(myView()) {
                    @Override
                    public void handleData(T bean) {
                        // success is a bound view method, so data goes straight to the screen with
                        // no transformation.
                        success.accept(bean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                        // For example, a failed getWaterBillsList shows the toast and then calls
                        // getWaterBillsSuccess(null), while a failed getWalletAmt shows only the
                        // toast.
                        if (page) {
                            success.accept(null);
                        }
                    }
                });
    }

    @Override
    public void getWalletAmt() {
        // The method reference evaluates myView() when the request is made, so the callback
        // targets the view present at that moment, not whichever view exists when the answer
        // arrives.
        request(ApiService.getInstance().getWalletAmt(), myView()::getWalletAmtSuccess, false);
    }

    @Override
    public void getWalletOrderList(Map<String, Object> map) {
        // true marks a list request, which is answered with null on error.
        request(ApiService.getInstance().getWalletOrderList(map), myView()::getWalletOrder, true);
    }

    @Override
    public void withDrawal(Map<String, Object> map) {
        request(ApiService.getInstance().withDrawal(map), myView()::withDrawalSuccess, false);
    }

    @Override
    public void getWithdrawRecord(Map<String, Object> map) {
        request(ApiService.getInstance().getWithdrawRecord(map), myView()::getWithdrawRecordSuccess, true);
    }

    @Override
    public void getWithdrawDetail(Map<String, Object> map) {
        // false: a failed detail lookup produces only the toast.
        request(ApiService.getInstance().getWithdrawDetail(map), myView()::getWithdrawDetailSuccess, false);
    }

    @Override
    public void getWaterBillsList(Map<String, Object> map) {
        request(ApiService.getInstance().getWaterBillsList(map), myView()::getWaterBillsSuccess, true);
    }

    @Override
    public void waterBillDetails(Map<String, Object> map) {
        request(ApiService.getInstance().waterBillDetails(map), myView()::waterBillDetailsSuccess, false);
    }
}
