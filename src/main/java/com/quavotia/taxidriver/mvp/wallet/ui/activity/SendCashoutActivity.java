/*
 * Lets the user enter a withdrawal amount and hands it on to the confirmation screen. Each
 * onResume asks SendCashoutPresenter for the withdrawal card, balance and fee.
 * getcheckCardAndFeeSuccess stores these and puts the balance into the amount field, which fires
 * the text watcher that keeps allAMt (the entered amount) and realAmt (that amount minus the fee)
 * current. The submit button checks both values against the fee and the balance, then starts
 * ConfirmCashoutActivity with request code 100; a RESULT_OK reply for that code closes this screen
 * as well.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.AmtUtils;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.lib_common.wigets.AmtTextWatcher;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.CardAndFeeBean;
import com.quavotia.taxidriver.mvp.wallet.contract.SendCashoutContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.SendCashoutPresenter;

import java.util.HashMap;
import java.util.Map;

public class SendCashoutActivity extends BaseActivity<SendCashoutPresenter> implements SendCashoutContract.View {


    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.et_send_cashout)
    EditText etSendCashout;
    @BindView(R.id.tv_send_cashout_all)
    TextView tvSendCashoutAll;
    @BindView(R.id.btn_send_cashout)
    Button btnSendCashout;
    @BindView(R.id.tv_send_cashout1)
    TextView tvSendCashout1;
    @BindView(R.id.tv_send_cashout2)
    TextView tvSendCashout2;
    @BindView(R.id.tv_send_cashout3)
    TextView tvSendCashout3;
    @BindView(R.id.rl_cashout_account)
    RelativeLayout rlCashoutAccount;

    /**
     * Stays null until the card-and-fee query succeeds; it is passed unchanged to the confirmation
     * screen.
     */
    private String cardNo;

    private String bankName;
    /**
     * The fee is 0 until the first query reply, so before then realAmt equals the entered amount.
     */
    private double dcharge = 0;

    private double realAmt = 0;
    /**
     * Both are rounded by AmtUtils.double2Point2D in the text watcher; realAmt is zero or negative
     * when the amount does not exceed the fee.
     */
    private double allAMt = 0;
    /**
     * The balance as text from the query; it becomes "0.00" when empty and is parsed for the
     * upper-limit check.
     */
    private String balance;


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_send_cashout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.send_cashout8));
        // Underlines the "all" text so it reads as a link that fills in the whole balance.
        tvSendCashoutAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // TextView calls watchers in the order they were added, so AmtTextWatcher sees each change
        // before the amount watcher below.
        etSendCashout.addTextChangedListener(new AmtTextWatcher(etSendCashout, btnSendCashout, null));

        etSendCashout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with a fee of 2.00, typing 100 sets allAMt to 100.00 and realAmt to
                // 98.00 and shows the net line. Clearing the field blanks the line but leaves both
                // values at their last numbers.
                if (s.toString().length() > 0) {
                    allAMt = AmtUtils.double2Point2D(Double.parseDouble(s.toString()));
                    realAmt = AmtUtils.double2Point2D(Double.parseDouble(s.toString()) - dcharge);
                    tvSendCashout3.setText(String.format("，实际到账%s元", AmtUtils.double2Point2S(realAmt)));
                } else {
                    tvSendCashout3.setText("");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 查询提现银行卡及手续费
         */
        Map<String, Object> mapBeanData = new HashMap<>();
//        serviceNo 服务卡号
        mapBeanData.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        // Runs on every resume, including a return from ConfirmCashoutActivity without RESULT_OK,
        // so the card, fee and balance are refreshed and the field is reset to the balance.
        mPresenter.checkCardAndFee(mapBeanData);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }


    @OnClick({com.xining.taxidriver.R.id.iv_basetitle_left, R.id.tv_send_cashout_all, R.id.btn_send_cashout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.xining.taxidriver.R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.tv_send_cashout_all:
                // An empty balance is replaced so that the field always receives a parsable
                // number.
                if (TextUtils.isEmpty(balance)) {
                    balance = "0.00";
                }
                etSendCashout.setText(balance);
                break;
            case R.id.btn_send_cashout:
                // Example: with a fee of 2.00, an amount of 1.50 gives realAmt -0.50 and stops
                // here; an amount of 2.00 gives 0 and also stops.
                if (realAmt <= 0) {
                    Toast.makeText(SendCashoutActivity.this, "可提现金额需大于手续费", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares the entered amount with the balance; an empty balance blocks the
                // withdrawal.
                if (TextUtils.isEmpty(balance) || allAMt > Double.parseDouble(balance)) {
                    Toast.makeText(SendCashoutActivity.this, "不能大于可提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keys match the extra names that ConfirmCashoutActivity.initData reads.
                Bundle bundle = new Bundle();
                bundle.putDouble("dcharge", dcharge);
                bundle.putDouble("realAmt", realAmt);
                bundle.putDouble("allAMt", allAMt);
                bundle.putString("bankName", bankName);
                bundle.putString("cardNo", cardNo);

                readyGoForResult(ConfirmCashoutActivity.class, 100, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the confirmation screen, which sends RESULT_OK on success and on its back
        // icon; either way this screen closes.
        if (resultCode == RESULT_OK && requestCode==100) {
            finish();
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new SendCashoutPresenter(this);
    }

    @Override
    public void getcheckCardAndFeeSuccess(CardAndFeeBean cardAndFeeBean) {
        // A null reply changes nothing, so the earlier card, fee and balance stay in place.
        if (cardAndFeeBean != null) {
            bankName = cardAndFeeBean.getBank_name();
            cardNo = cardAndFeeBean.getCard_no();
            tvSendCashout1.setText(String.format("%s %s %s", bankName, UserInfoStore.INSTANCE.getName(), CardNumberUtils.getCardNumberLast4(cardNo)));

            balance = cardAndFeeBean.getBalance();

            if (TextUtils.isEmpty(balance)) {
                balance = "0.00";
            }
            dcharge = Double.parseDouble(cardAndFeeBean.getCharge());
            // Filling the field with the balance starts the text watchers, which set allAMt and
            // realAmt with this fee.
            etSendCashout.setText(balance);

            // The fee label shows the charge text as received, not the parsed dcharge.
            tvSendCashout2.setText("提现手续费"+cardAndFeeBean.getCharge()+"元");
        }
    }
}
