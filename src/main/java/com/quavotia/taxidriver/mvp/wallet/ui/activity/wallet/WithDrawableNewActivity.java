/*
 * Reuses the channel pages of IncomeIngNew2Activity in withdraw mode and adds a bottom bar. Each
 * WhTaxiFragment reports its tick state through setOnCheckData, and showTotal mirrors that state
 * into the select-all box and the total text. The bar's select-all tap always acts on the page at
 * index current. apply() gathers that page's ticked rows and passes them to
 * WithDrawConfirmActivity, together with the card from the intent and whether all rows were
 * ticked.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.quavotia.taxidriver.mvp.wallet.ui.fragment.WhTaxiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawable income: the channel lists in withdraw mode (rows ticked), with a bar to tick all,
 * the total of the ticked rows (the server's total when all are ticked) and the withdraw button.
 */
public class WithDrawableNewActivity extends IncomeIngNew2Activity {
    private CheckBox rbSelectAll;
    private TextView tvTotal;
    private String mBankName;
    private String mBankNo;

    public static void startActivity(Context context, String bankName, String cardNo, String balanceChannelsJson) {
        Intent intent = new Intent(context, WithDrawableNewActivity.class);
        intent.putExtra("BankName", bankName);
        intent.putExtra("BankNo", cardNo);
        intent.putExtra("channels", balanceChannelsJson);
        context.startActivity(intent);
    }

    @Override
    protected int orderType() {
        return WhTaxiFragment.ORDER_WITHDRAW_FLAG;
    }

    @Override
    protected String title() {
        return "可提现";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mBankName = getIntent().getStringExtra("BankName");
        mBankNo = getIntent().getStringExtra("BankNo");
        findViewById(R.id.ll_withdraw_bottom).setVisibility(View.VISIBLE);
        rbSelectAll = findViewById(R.id.rb_select_all);
        tvTotal = findViewById(R.id.tv_total);
        // Every page gets its own callback bound to its own fragment, so the bar shows whichever
        // page reported last. select() recalculates on a page change to bring the bar back in line
        // with the shown page.
        for (WhTaxiFragment fragment : fragments) {
            fragment.setOnCheckData((isAllSelect, totalAmount) -> showTotal(fragment, isAllSelect, totalAmount));
        }
        // The tap asks the current page for the opposite of the box's state, then recalculates.
        // The callback then sets the box and the total to match what the page now holds.
        findViewById(R.id.ll_check_select_all).setOnClickListener(v -> {
            WhTaxiFragment fragment = fragments.get(current);
            fragment.clickSelectAll(!rbSelectAll.isChecked());
            fragment.calculateTheTotal();
        });
        findViewById(R.id.tv_applyForWithdrawal).setOnClickListener(v -> apply());
    }

    /**
     * isAllSelect sets the box too, so the box follows the page's real tick state rather than the
     * last tap.
     */
    private void showTotal(WhTaxiFragment fragment, boolean isAllSelect, String totalAmount) {
        rbSelectAll.setChecked(isAllSelect);
        tvTotal.setText(isAllSelect ? StringUtils.formatDataMoney(fragment.getMTempAmount()) : totalAmount);
    }

    @Override
    protected void select(int index) {
        super.select(index);
        // A page whose view is not created yet is skipped, and calculateTheTotal runs only once
        // the fragment has a view.
        if (fragments.get(index).getView() != null) {
            fragments.get(index).calculateTheTotal();
        }
    }

    /**
     * Reads the tick state only from the current page's rows. An empty selection stops with a
     * message before the confirm screen opens.
     */
    private void apply() {
        List<WalletIncomeOrderBean.ResultDTO> rows = new ArrayList<>();
        for (WalletIncomeOrderBean.ResultDTO row : fragments.get(current).walletIncomeOrderBean()) {
            if (row.isCheck()) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            showMsg("请选择提现内容");
            return;
        }
        // type is always 1 here. isAll follows the select-all box: 1 when it is checked, otherwise
        // 0.
        WithDrawConfirmActivity.startActivity(this, 1, rbSelectAll.isChecked() ? 1 : 0, mBankName, mBankNo, rows);
    }
}
