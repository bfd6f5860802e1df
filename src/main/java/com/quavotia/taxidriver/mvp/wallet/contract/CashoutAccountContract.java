/*
 * Splits card binding into three independent requests, each answered by its own view callback.
 */
package com.quavotia.taxidriver.mvp.wallet.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;

import java.util.Map;

/**
 * Bank card binding: the stored card (AES-encrypted JSON), the merchant check and the bind.
 */
public interface CashoutAccountContract {
    interface View extends IView {
        /**
         * CashoutAccountPresenter passes the response body through unchanged.
         */
        void getBindCardInfoSuccess(String str);

        void bindCardSuccess();

        void bindCardFailed(String msg);

        /**
         * Boxed Boolean, so the presenter can pass a null answer through.
         */
        void checkOpenMerchant(Boolean isOpenMerchant);
    }

    interface Presenter extends IPresenter {
        void getBindCardInfo(Map<String, Object> map);

        void bindCard(Map<String, Object> map);

        void checkOpenMerchant(Map<String, Object> map);
    }
}
