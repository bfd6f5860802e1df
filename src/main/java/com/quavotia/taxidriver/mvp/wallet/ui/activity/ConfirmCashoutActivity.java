/*
 * Shows a withdrawal for confirmation and submits it. initData reads the fee, the entered amount,
 * the amount after the fee, the card number and the bank name from the launching intent, then
 * fills four text views. The confirm button sends the card number and the entered amount to
 * ConfirmCashoutPresenter. When the presenter reports success through withdrawalSucc, the screen
 * opens CashoutDetailsActivity with the returned withdrawal id and finishes with RESULT_OK.
 * mPresenter is set only in initPresenter.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.AmtUtils;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutBean;
import com.quavotia.taxidriver.mvp.wallet.contract.ConfirmCashoutContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.ConfirmCashoutPresenter;

import java.util.HashMap;
import java.util.Map;

public class ConfirmCashoutActivity extends BaseActivity<ConfirmCashoutPresenter> implements ConfirmCashoutContract.View {

    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.layout_tv_confirm_cashout1)
    TextView layoutTvConfirmCashout1;
    @BindView(R.id.layout_tv_confirm_cashout2)
    TextView layoutTvConfirmCashout2;
    @BindView(R.id.layout_tv_confirm_cashout3)
    TextView layoutTvConfirmCashout3;
    @BindView(com.xining.taxidriver.R.id.cl_basetitle)
    ConstraintLayout clBasetitle;
    @BindView(com.xining.taxidriver.R.id.iv_basetitle_right)
    ImageView ivBasetitleRight;
    @BindView(R.id.btn_confirm_cashout)
    Button btnConfirmCashout;
    @BindView(R.id.layout_tv_confirm_cashout4)
    TextView layoutTvConfirmCashout4;
    /**
     * These are filled from intent extras in initData; a missing extra leaves 0.
     */
    private double dcharge = 0;
    private double realAmt = 0;
    private double allAMt = 0;

    /**
     * cardNo and bankName are null when their extras are missing.
     */
    private String cardNo;

    private String bankName;


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirm_cashout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.cashout_details1));
    }

    @Override
    protected void initData() {
        dcharge = getIntent().getDoubleExtra("dcharge", 0);
        realAmt = getIntent().getDoubleExtra("realAmt", 0);
        allAMt = getIntent().getDoubleExtra("allAMt", 0);
        cardNo = getIntent().getStringExtra("cardNo");
        bankName = getIntent().getStringExtra("bankName");

        // Card line: the bank name, the user name from UserInfoStore, and CardNumberUtils'
        // last-four form of cardNo.
        layoutTvConfirmCashout1.setText(String.format("%s %s %s", bankName, UserInfoStore.INSTANCE.getName(), CardNumberUtils.getCardNumberLast4(cardNo)));
        layoutTvConfirmCashout2.setText(AmtUtils.double2Point2S(allAMt));
        layoutTvConfirmCashout3.setText(AmtUtils.double2Point2S(realAmt));
        layoutTvConfirmCashout4.setText("提现手续费"+AmtUtils.double2Point2S(dcharge)+"元");
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @OnClick({R.id.btn_confirm_cashout,com.xining.taxidriver.R.id.iv_basetitle_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The request carries allAMt formatted as a two-decimal string; realAmt and dcharge
            // are only displayed on this screen.
            case R.id.btn_confirm_cashout:
    /**
     * 提现
     */
    Map<String, Object> mapBeanData = new HashMap<>();
//    card_no 提现卡号
    mapBeanData.put("card_no", cardNo);
//    withdrawal 提现金额
    mapBeanData.put("withdrawal", AmtUtils.double2Point2S(allAMt));
    mPresenter.withdrawal(mapBeanData);
                break;
            // The back icon also returns RESULT_OK, so a SendCashoutActivity that launched this
            // screen with request code 100 finishes as well.
            case com.xining.taxidriver.R.id.iv_basetitle_left:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Views call mPresenter, which is only created here.
        mPresenter = new ConfirmCashoutPresenter(this);
    }

    @Override
    public void withdrawalSucc(CashoutBean cashoutBean) {
        // A null result does nothing and leaves the user on this screen.
        if(cashoutBean!=null){
            Bundle bundle = new Bundle();
            bundle.putString("withdrawalId", cashoutBean.getWithdrawal_id());

            readyGo(CashoutDetailsActivity.class,bundle);
            // RESULT_OK makes the launching amount-entry screen close too, so it is no longer on
            // the back stack beneath the details screen.
            setResult(RESULT_OK);
            finish();
        }
    }

}
