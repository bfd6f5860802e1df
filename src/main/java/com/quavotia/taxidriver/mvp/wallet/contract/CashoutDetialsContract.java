/*
 * Defines a single detail request whose refresh flag the presenter echoes back unchanged with the
 * result.
 */
package com.quavotia.taxidriver.mvp.wallet.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutDetailsBean;

import java.util.Map;

/**
 * One withdrawal's detail; refresh tells the first load from the repoll.
 */
public interface CashoutDetialsContract {
    interface View extends IView {
        /**
         * Called only on success; a failed request reaches the view only as a toast.
         */
        void getCashoutDetailsSuccess(CashoutDetailsBean data, boolean refresh);
    }

    interface Presenter extends IPresenter {
        void getCashoutDetails(Map<String, Object> map, boolean refresh);
    }
}
