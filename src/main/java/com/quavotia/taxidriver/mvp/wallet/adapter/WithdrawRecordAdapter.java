/*
 * Binds withdrawal records to the shared wallet row layout and composes the title from the bank
 * and card.
 */
package com.quavotia.taxidriver.mvp.wallet.adapter;

import android.content.Context;

import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;

import java.util.List;

/** Withdrawal record rows: card, time, amount and status. */
public class WithdrawRecordAdapter extends BaseCustomQuickAdapter<WalletWithdrawDetailsBean, BaseViewHolder> {

    public WithdrawRecordAdapter(Context context, List<WalletWithdrawDetailsBean> data) {
        super(context, R.layout.item_wallet_row, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletWithdrawDetailsBean item) {
        // The format's first %s takes the bank name and the second takes the result of
        // CardNumberUtils.getCardNumberLast4 on the card number, so only the helper's result, not
        // getCard_no() itself, reaches the view.
        holder.setText(R.id.tv_row_title, String.format("提现到%s(%s)", item.getBank_name(), CardNumberUtils.getCardNumberLast4(item.getCard_no())));
        holder.setText(R.id.tv_row_time, item.getApply_time());
        holder.setText(R.id.tv_row_amount, item.getWithdrawal());
        // Status text comes straight from status_name; no state mapping happens here.
        holder.setText(R.id.tv_row_status, item.getStatus_name());
    }
}
