/*
 * Binds wallet income orders to rows and keeps each row's tick on the item itself, so ticks
 * survive rebinding and paging. refreshMode sets the ticks in bulk and redraws. A box toggled by
 * the user writes through to its item and then reports to the listener, along with whether every
 * item is now ticked.
 */
package com.quavotia.taxidriver.mvp.order.adapter.wallet;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;

import java.util.List;

/**
 * Wallet order rows: order number, time and amount; in withdraw mode each row has a check box
 * that ticks the order for withdrawal.
 */
public class IncomeIngAdapter extends BaseCustomQuickAdapter<WalletIncomeOrderBean.ResultDTO, BaseViewHolder> {

    /** Told of every tick change, with whether all rows are now ticked. */
    public interface ChirdCheckListener {
        void onCheck(WalletIncomeOrderBean.ResultDTO item, boolean isChecked, boolean isAllCheck, int position);
    }

    private boolean showCheck;
    /**
     * Keyed by layout position at bind time; a reused box is put under its new position, while
     * earlier keys still point at it.
     */
    private final SparseArray<CheckBox> checkBoxSparseArray = new SparseArray<>();
    private ChirdCheckListener chirdCheckListener;

    public IncomeIngAdapter(Context context, List<WalletIncomeOrderBean.ResultDTO> data) {
        super(context, R.layout.item_income_ing, data);
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    /** The check box of each bound row, by position. */
    public SparseArray<CheckBox> getCheckBoxSparseArray() {
        return checkBoxSparseArray;
    }

    public void setChirdCheckIListener(ChirdCheckListener listener) {
        chirdCheckListener = listener;
    }

    /**
     * 0: a first page, every row set to check; 1: rows appended, each keeps its own state;
     * 2: every row set to check (select all or none).
     */
    public void refreshMode(int mode, boolean check) {
        // Example: refreshMode(2, true) ticks every loaded item, while refreshMode(1, true) leaves
        // each item's tick as it was and only redraws.
        if (mode != 1) {
            for (WalletIncomeOrderBean.ResultDTO item : getData()) {
                item.setCheck(check);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * With no data this returns true.
     */
    private boolean allChecked() {
        for (WalletIncomeOrderBean.ResultDTO item : getData()) {
            if (!item.isCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletIncomeOrderBean.ResultDTO item) {
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_income_order_no, item.getOrderNo());
        holder.setText(R.id.tv_income_time, item.getFinishTime());
        // With no order charge, the amount shows empty.
        holder.setText(R.id.tv_income_amount, item.getOrderCharge() == null ? ""
                : StringUtils.formatDataMoney(item.getOrderCharge().getAmount()));
        CheckBox checkBox = holder.getView(R.id.cb_income_check);
        checkBoxSparseArray.put(position, checkBox);
        checkBox.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        // The old listener is cleared first, so setting a reused box to this item's state does not
        // fire that listener and change another item's tick.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        // position is captured when the row is bound and is passed unchanged with each change.
        checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            item.setCheck(isChecked);
            if (chirdCheckListener != null) {
                chirdCheckListener.onCheck(item, isChecked, allChecked(), position);
            }
        });
    }
}
