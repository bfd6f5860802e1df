/*
 * Binds account entries to the shared wallet row layout, one bean per row, without reformatting
 * any value.
 */
package com.quavotia.taxidriver.mvp.wallet.adapter;

import android.content.Context;

import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.BillDetailsBean;

import java.util.List;

/** Account entry rows: name, time, signed amount and the balance after it. */
public class WaterBillsAdapter extends BaseCustomQuickAdapter<BillDetailsBean, BaseViewHolder> {

    public WaterBillsAdapter(Context context, List<BillDetailsBean> data) {
        super(context, R.layout.item_wallet_row, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillDetailsBean item) {
        holder.setText(R.id.tv_row_title, item.getName());
        holder.setText(R.id.tv_row_time, item.getCreate_time());
        // Amount is set verbatim; no sign or currency is added here.
        holder.setText(R.id.tv_row_amount, item.getAmount());
        // The status slot shows a fixed prefix joined to the balance string; with the default
        // empty balance the row shows just the prefix.
        holder.setText(R.id.tv_row_status, "余额" + item.getBalance());
    }
}
