/*
 * Every view callback has an empty default, which lets one presenter type serve several screens
 * without each screen implementing all seven answers.
 */
package com.quavotia.taxidriver.mvp.wallet.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.wallet.bean.BillDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WaterBillsBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WithdrawBean;

import java.util.Map;

/**
 * The wallet screens: balance, wallet orders, withdrawing orders, withdrawal records and account
 * entries. Each screen takes only the answers it asks for; a failed page arrives as null.
 */
public interface WalletContract {
    interface View extends IView {
        default void getWalletAmtSuccess(WalletAmtBean bean) {
        }

        /**
         * In WalletPresenter, this callback, getWithdrawRecordSuccess and getWaterBillsSuccess are
         * the list answers that may receive null after an error, so implementations must handle a
         * null bean.
         */
        default void getWalletOrder(WalletIncomeOrderBean bean) {
        }

        default void withDrawalSuccess(WithdrawBean bean) {
        }

        default void getWithdrawRecordSuccess(WalleWithdrawRecordBean bean) {
        }

        /**
         * Single-item answers such as this one are called only with data; an error shows a toast
         * and never calls them.
         */
        default void getWithdrawDetailSuccess(WalletWithdrawDetailsBean bean) {
        }

        default void getWaterBillsSuccess(WaterBillsBean bean) {
        }

        default void waterBillDetailsSuccess(BillDetailsBean bean) {
        }
    }

    /**
     * getWalletAmt takes no parameters, while every other request passes its map to the API
     * unchanged.
     */
    interface Presenter extends IPresenter {
        void getWalletAmt();

        void getWalletOrderList(Map<String, Object> map);

        void withDrawal(Map<String, Object> map);

        void getWithdrawRecord(Map<String, Object> map);

        void getWithdrawDetail(Map<String, Object> map);

        void getWaterBillsList(Map<String, Object> map);

        void waterBillDetails(Map<String, Object> map);
    }
}
