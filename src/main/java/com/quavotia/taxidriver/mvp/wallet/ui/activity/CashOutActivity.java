/*
 * Shows the driver's cash-out summary. Each time the screen resumes it asks WalletPresenter for
 * the wallet amounts, and getWalletAmtSuccess writes in-transit income, balance and the amount
 * being withdrawn into three text views. initViews sets the title and reveals the right-side title
 * text. Clicks that reach onViewClicked close the screen or open the account, withdraw or
 * in-progress withdrawal screens.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Cash-out: the amounts in transit, withdrawable and being withdrawn; the card row binds a card,
 * the button withdraws and the title's right side lists the withdrawals in progress.
 */
public class CashOutActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    ImageView ivBasetitleLeft;
    TextView tvBasetitle;
    TextView tvBasetitleRight;
    TextView tvCashoutAmt1;
    TextView tvCashoutAmt2;
    TextView tvCashoutAmt3;
    LinearLayout llCashout;
    RelativeLayout rlCashout;
    RecyclerView rvCashout;
    SmartRefreshLayout srlCashout;
    Button btnCashout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_out;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * The presenter is built here with this activity as its view, because onResume dereferences
     * mPresenter when it requests the amounts.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.send_cashout8));
        tvBasetitleRight.setVisibility(View.VISIBLE);
        tvBasetitleRight.setText(getResources().getString(R.string.cashingout1));
    }

    @Override
    protected void initData() {
    }

    /**
     * Reloading on every resume, rather than once in initData, refreshes the amounts after the
     * user returns from the withdraw or account screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getWalletAmt();
    }

    @Override
    public void getWalletAmtSuccess(WalletAmtBean bean) {
        // A null bean leaves the amounts already shown unchanged.
        if (bean != null) {
            tvCashoutAmt1.setText(bean.getIncome_in_transit());
            tvCashoutAmt2.setText(bean.getBalance());
            tvCashoutAmt3.setText(bean.getWithdrawal());
        }
    }

    /**
     * Dispatches on the clicked view's id. The back arrow and right title text use ids from the
     * com.xining.taxidriver R class, while the card row and button use this app's R. Any other id
     * is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.xining.taxidriver.R.id.iv_basetitle_left) {
            finish();
        } else if (id == R.id.rl_cashout) {
            readyGo(CashoutAccountActivity.class);
        } else if (id == R.id.btn_cashout) {
            readyGo(SendCashoutActivity.class);
        } else if (id == com.xining.taxidriver.R.id.tv_basetitle_right) {
            readyGo(CashingoutListActivity.class);
        }
    }
}
