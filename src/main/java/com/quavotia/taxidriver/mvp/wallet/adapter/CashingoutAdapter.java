/*
 * Binds each in-progress withdrawal to the wallet row layout that the other wallet adapters also
 * use.
 */
package com.quavotia.taxidriver.mvp.wallet.adapter;

import android.content.Context;

import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.CashingoutBean;

import java.util.List;

/** Rows of the withdrawals in progress: amount and time. */
public class CashingoutAdapter extends BaseCustomQuickAdapter<CashingoutBean, BaseViewHolder> {

    public CashingoutAdapter(Context context, List<CashingoutBean> data) {
        super(context, R.layout.item_wallet_row, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashingoutBean item) {
        // Title and status are fixed literals, so every row reads the same there; only time and
        // amount vary, and with the bean's empty-string defaults a missing field shows blank.
        holder.setText(R.id.tv_row_title, "提现");
        holder.setText(R.id.tv_row_time, item.getApply_time());
        holder.setText(R.id.tv_row_amount, item.getWithdrawal());
        holder.setText(R.id.tv_row_status, "提现中");
    }
}
