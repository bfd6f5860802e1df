/*
 * Takes the ticked income rows as JSON in the intent and rebuilds them as a list in initViews.
 * From that list it collects the order numbers and sums their charges into a BigDecimal total, and
 * those two fields are the state it shares with confirm(). confirm() builds the request map from
 * them plus the intent's type, isAll and card number, and hands it to WalletPresenter. When the
 * presenter reports success through withDrawalSuccess, both withdraw list screens and this one are
 * closed.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.taxidriver.App;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.quavotia.taxidriver.mvp.wallet.bean.WithdrawBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirms a withdrawal of the ticked orders to the bound card: the card, the number of orders
 * and their total; confirm sends it and closes the withdraw screens.
 */
public class WithDrawConfirmActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    /**
     * Filled once in initViews, in the order the rows arrived, and sent as it stands under
     * orderNos.
     */
    private final List<String> orderNos = new ArrayList<>();
    /**
     * Running sum of every row's charge. It starts at zero, so an empty row list shows and sends
     * 0.00.
     */
    private BigDecimal total = BigDecimal.ZERO;

    /**
     * The rows go into the intent as one Gson JSON string. initViews reads them back with a
     * TypeToken for the same list type.
     */
    public static void startActivity(Context context, int type, int isAll, String bankName, String cardNo,
                                     List<WalletIncomeOrderBean.ResultDTO> rows) {
        Intent intent = new Intent(context, WithDrawConfirmActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isAll", isAll);
        intent.putExtra("BankName", bankName);
        intent.putExtra("BankNo", cardNo);
        intent.putExtra("rows", App.getmGson().toJson(rows));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_draw_confirm;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(com.xining.taxidriver.R.id.tv_basetitle)).setText("确认提现");
        findViewById(com.xining.taxidriver.R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        // The TypeToken keeps the element type, so Gson builds ResultDTO objects rather than
        // generic maps.
        List<WalletIncomeOrderBean.ResultDTO> rows = App.getmGson().fromJson(getIntent().getStringExtra("rows"),
                new TypeToken<List<WalletIncomeOrderBean.ResultDTO>>() {
                }.getType());
        for (WalletIncomeOrderBean.ResultDTO row : rows) {
            orderNos.add(row.getOrderNo());
            // Each row's charge amount is added to the running total. For example, rows of 12.50
            // and 7.30 give 19.80, which is both shown and sent as "19.80".
            total = total.add(new BigDecimal(row.getOrderCharge().getAmount()));
        }
        ((TextView) findViewById(R.id.tv_confirm_card)).setText(String.format("%s %s %s",
                getIntent().getStringExtra("BankName"), UserInfoStore.INSTANCE.getName(),
                CardNumberUtils.getCardNumberLast4(getIntent().getStringExtra("BankNo"))));
        ((TextView) findViewById(R.id.tv_confirm_count)).setText(String.format("共%s笔", rows.size()));
        ((TextView) findViewById(R.id.tv_confirm_amount)).setText(total.setScale(2).toPlainString());
        findViewById(R.id.btn_confirm_withdraw).setOnClickListener(v -> confirm());
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds the request from the intent extras and from the fields filled in initViews, so it
     * relies on initViews having run. If the extras are absent, type defaults to 1 and isAll to 0.
     */
    private void confirm() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", getIntent().getIntExtra("type", 1));
        map.put("isAll", getIntent().getIntExtra("isAll", 0));
        map.put("card_no", getIntent().getStringExtra("BankNo"));
        // The amount is sent as the same two-decimal text that tv_confirm_amount shows, so the
        // driver confirms exactly what is requested.
        map.put("withdrawal", total.setScale(2).toPlainString());
        map.put("orderNos", orderNos);
        mPresenter.withDrawal(map);
    }

    /**
     * The presenter calls this once the request succeeds. Both withdraw list screens are closed
     * before this one finishes, so going back does not return to a list whose ticked rows were
     * just sent.
     */
    @Override
    public void withDrawalSuccess(WithdrawBean bean) {
        showMsg("提现申请已提交");
        ActivityHelper.INSTANCE.finish(WithDrawableNewActivity.class, WithDrawableActivity.class);
        finish();
    }
}
