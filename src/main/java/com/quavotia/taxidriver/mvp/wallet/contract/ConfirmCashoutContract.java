/*
 * Lets the confirm screen send a withdrawal and receive its new id on success; failures never
 * reach the view through this contract, only as a toast from ConfirmCashoutPresenter.
 */
package com.quavotia.taxidriver.mvp.wallet.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutBean;

import java.util.Map;

/**
 * Withdrawal confirmation: sends the withdrawal.
 */
public interface ConfirmCashoutContract {
    interface View extends IView {
        void withdrawalSucc(CashoutBean cashoutBean);
    }

    interface Presenter extends IPresenter {
        void withdrawal(Map<String, Object> map);
    }
}
