/*
 * Shows the driver's wallet screen: money in transit, withdrawable balance, the bound withdrawal
 * card and any withdrawals in progress. Taps on this screen lead to the related screens. Each
 * onResume asks WalletPresenter for amounts, and the presenter calls back getWalletAmtSuccess,
 * which fills the views and sets isBindCard. onViewClicked reads isBindCard to choose between the
 * withdrawal screen and the account-binding screen, so its choice follows the latest successful
 * load. Binding a card is started for a result with REQUESTCODE_BINDCARD, and a matching result
 * code triggers one more load in onActivityResult.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.net.CommonNetConstant;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.quavotia.taxidriver.mvp.wallet.contract.WalletContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.CashingoutListActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.CashoutAccountActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.SendCashoutActivity;
import com.quavotia.taxidriver.mvp.wallet.ui.activity.WaterBillsActivity;
import com.quavotia.taxidriver.mvp.web.H5JumpHelper;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_wallet_amt1)
    TextView tvWalletAmt1;
    @BindView(R.id.tv_wallet_amt2)
    TextView tvWalletAmt2;
    @BindView(R.id.tv_wallet_cardnum1)
    TextView tvWalletCardnum1;
    @BindView(R.id.iv_wallet_card)
    ImageView ivWalletCard;
    @BindView(R.id.tv_wallet_cardnum2)
    TextView tvWalletCardnum2;
    @BindView(R.id.rl_wallet_cardnum)
    RelativeLayout rlWalletCardnum;
    @BindView(R.id.tv_wallet_cashout_rule)
    TextView tvWalletCashoutRule;
    @BindView(R.id.btn_wallet_cashout)
    Button btnWalletCashout;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.tv_wallet_cashout_lists)
    TextView tvWalletCashoutLists;
    @BindView(R.id.rv_wallet_cashout_lists)
    RelativeLayout rvWalletCashoutLists;
    @BindView(R.id.tv_wallet_cashingout)
    TextView tvWalletCashingout;
    @BindView(R.id.ll_wallet_left)
    LinearLayout llWalletLeft;
    @BindView(R.id.ll_wallet_right)
    LinearLayout llWalletRight;
    /**
     * Stays false until a load reports a non-empty card number, so taps before the first callback
     * take the unbound path.
     */
    private boolean isBindCard = false;
    private String id = null;
    /**
     * Passed when launching CashoutAccountActivity and checked in onActivityResult, so only that
     * screen's result can trigger the extra reload.
     */
    private static final int REQUESTCODE_BINDCARD = 0x12d;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The right-hand title text also acts as a link to the income statement in onViewClicked.
        tvBasetitle.setText(getResources().getString(R.string.wallet1));
        tvBasetitleRight.setText(getResources().getString(R.string.wallet10));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps amounts and card state current after returning from any
        // of the screens opened here, not only after the bind-card result.
        mPresenter.getWalletAmt();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // onResume dereferences mPresenter, so it must be set here before the first resume;
        // passing this lets the presenter deliver getWalletAmtSuccess back to this view.
        mPresenter = new WalletPresenter(this);
    }


    @Override
    public void getWalletAmtSuccess(WalletAmtBean mBean) {
        // A null bean leaves every view as it was, including isBindCard.
        if (mBean != null) {
            // Null or empty amounts fall back to an empty string.
            tvWalletAmt1.setText(TextUtils.isEmpty(mBean.getIncome_in_transit()) ? "" : mBean.getIncome_in_transit());
            tvWalletAmt2.setText(TextUtils.isEmpty(mBean.getBalance()) ? "" : mBean.getBalance());
            // An empty card number is the only test for binding; the bank name is not consulted
            // for this choice.
            if (TextUtils.isEmpty(mBean.getCard_no())) {//未绑定
                tvWalletCardnum1.setText(R.string.wallet5);
                tvWalletCardnum2.setText(R.string.wallet8);
                ivWalletCard.setVisibility(View.GONE);
                isBindCard = false;
            } else {//绑定了
                tvWalletCardnum1.setText(R.string.wallet51);
                // Only the last four digits of the card number are shown, after the bank name and
                // a space.
                tvWalletCardnum2.setText(TextUtils.isEmpty(mBean.getBank_name()) ? "" : mBean.getBank_name() + " " + CardNumberUtils.getCardNumberLast4(mBean.getCard_no()));
                ivWalletCard.setVisibility(View.VISIBLE);
                isBindCard = true;
            }
            // The withdrawal count decides whether the pending row shows; with a count of 3 and an
            // amount of 150.00 the text becomes 提现中3笔150.00元.
            if (mBean.getWithdrawal_times() > 0) {
                rvWalletCashoutLists.setVisibility(View.VISIBLE);
                tvWalletCashingout.setText(String.format("提现中%s笔%s元", mBean.getWithdrawal_times(), mBean.getWithdrawal()));
            } else {
                rvWalletCashoutLists.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({com.xining.taxidriver.R.id.iv_basetitle_left, com.xining.taxidriver.R.id.tv_basetitle_right, R.id.tv_wallet_cashout_lists, R.id.rl_wallet_cardnum, R.id.btn_wallet_cashout, R.id.tv_wallet_cashout_rule, R.id.ll_wallet_left, R.id.ll_wallet_right})
    public void onViewClicked(View view) {
        // Every id in the OnClick list arrives here; an id without a case does nothing.
        switch (view.getId()) {
            case com.xining.taxidriver.R.id.iv_basetitle_left:
                finish();
                break;
            // Both amount panels and the title's right text fall through to the same income
            // statement screen.
            case R.id.ll_wallet_left://待提现金额--收入流水
            case R.id.ll_wallet_right://可提现金额--收入流水
            case com.xining.taxidriver.R.id.tv_basetitle_right:
                readyGo(WaterBillsActivity.class);
                break;
            case R.id.rl_wallet_cardnum://绑定银行卡
                Bundle bundleBind = new Bundle();
                // Sends the current isBindCard under the key isBindCard; the screen's result comes
                // back to onActivityResult with REQUESTCODE_BINDCARD.
                bundleBind.putBoolean("isBindCard", isBindCard);
                readyGoForResult(CashoutAccountActivity.class, REQUESTCODE_BINDCARD, bundleBind);
                break;
            case R.id.btn_wallet_cashout://提现
                // Unbound drivers go to the account screen with from set to cashout; that launch
                // is not for a result, so only onResume's reload refreshes the state afterwards.
                if(isBindCard){//提现
                    readyGo(SendCashoutActivity.class);
                }else{//设置账号
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBindCard", isBindCard);
                    bundle.putString("from", "cashout");
                    readyGo(CashoutAccountActivity.class, bundle);
                }
                break;
            case R.id.tv_wallet_cashout_lists://提现清单
                readyGo(CashingoutListActivity.class);
                break;
            case R.id.tv_wallet_cashout_rule://提现规则
                // Opens the wallet rules web page through H5JumpHelper with a fixed title.
                H5JumpHelper.readyGo(this, CommonNetConstant.H5_WALLET,true, "提现规则");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bind-card request returning CashoutAccountActivity.BINDCARD_RESULT_CODE reloads
        // here; because onResume runs after this callback and loads too, such a return causes two
        // requests.
        if (requestCode == REQUESTCODE_BINDCARD && resultCode == CashoutAccountActivity.BINDCARD_RESULT_CODE) {
            mPresenter.getWalletAmt();
        }
    }
}
