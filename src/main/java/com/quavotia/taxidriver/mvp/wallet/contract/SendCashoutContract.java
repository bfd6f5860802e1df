/*
 * Lets the withdrawal entry screen load card, balance and fee from a parameter map; only success
 * has a view callback, and errors appear as a toast in SendCashoutPresenter.
 */
package com.quavotia.taxidriver.mvp.wallet.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.wallet.bean.CardAndFeeBean;

import java.util.Map;

/**
 * Withdrawal entry: the bound card, balance and fee.
 */
public interface SendCashoutContract {
    interface View extends IView {
        void getcheckCardAndFeeSuccess(CardAndFeeBean cardAndFeeBean);
    }

    interface Presenter extends IPresenter {
        void checkCardAndFee(Map<String, Object> map);
    }
}
