/*
 * Pairs the in-progress withdrawals screen with a presenter that loads the list from a parameter
 * map.
 */
package com.quavotia.taxidriver.mvp.wallet.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.wallet.bean.CashingoutBean;

import java.util.List;
import java.util.Map;

/**
 * The withdrawals in progress.
 */
public interface CashingoutContract {
    interface View extends IView {
        void getCashingoutlistSuccess(List<CashingoutBean> cashingoutBeans);

        /**
         * Carries no message; CashingoutPresenter shows the error text before calling it.
         */
        void getCashingoutlistFailed();
    }

    interface Presenter extends IPresenter {
        void getCashingoutlist(Map<String, Object> map);
    }
}
