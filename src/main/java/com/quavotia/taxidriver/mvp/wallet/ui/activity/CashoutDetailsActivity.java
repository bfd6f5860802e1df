/*
 * Shows the progress of one withdrawal request, identified by the "withdrawalId" intent extra, and
 * fetches its status once more after a delay. initData asks the presenter for details with refresh
 * set to true. The success callback fills the screen and, only for that first call, posts a second
 * request five seconds later with refresh false, which schedules nothing further. The response
 * status selects one of three states (arrived, failed or pending), and each state sets the two
 * radio steps, a dot image, two connector colors and a status label. onDestroy cancels the posted
 * request.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.CardNumberUtils;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.CashoutDetailsBean;
import com.quavotia.taxidriver.mvp.wallet.contract.CashoutDetialsContract;
import com.quavotia.taxidriver.mvp.wallet.presenter.CashoutDetailsPresenter;

import java.util.HashMap;
import java.util.Map;

public class CashoutDetailsActivity extends BaseActivity<CashoutDetailsPresenter> implements  CashoutDetialsContract.View {

    /**
     * Title bar ids come from a different R class than the page's own ids. The fields stay
     * package-visible because the binding class assigns them directly.
     */
    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(com.xining.taxidriver.R.id.iv_basetitle_right)
    ImageView ivBasetitleRight;
    @BindView(com.xining.taxidriver.R.id.cl_basetitle)
    ConstraintLayout clBasetitle;
    @BindView(R.id.iv_cash_details1)
    ImageView ivCashDetails1;
    @BindView(R.id.rb_cashout1)
    RadioButton rbCashout1;
    @BindView(R.id.rb_cashout2)
    RadioButton rbCashout2;
    @BindView(R.id.tv_cashout11)
    TextView tvCashout11;
    @BindView(R.id.tv_cashout12)
    TextView tvCashout12;
    @BindView(R.id.tv_cashout21)
    TextView tvCashout21;
    @BindView(R.id.tv_cashout22)
    TextView tvCashout22;
    @BindView(R.id.tv_cashout31)
    TextView tvCashout31;
    @BindView(R.id.tv_cashout32)
    TextView tvCashout32;
    @BindView(R.id.layout_tv_confirm_cashout1)
    TextView layoutTvConfirmCashout1;
    @BindView(R.id.layout_tv_confirm_cashout2)
    TextView layoutTvConfirmCashout2;
    @BindView(R.id.layout_tv_confirm_cashout3)
    TextView layoutTvConfirmCashout3;
    @BindView(R.id.layout_tv_confirm_cashout4)
    TextView layoutTvConfirmCashout4;
    @BindView(R.id.btn_cashout_details)
    Button btnCashoutDetails;
    @BindView(R.id.v_cash_details1)
    View vCashDetails1;
    @BindView(R.id.v_cash_details2)
    View vCashDetails2;
    @BindView(R.id.tv_failed_cause)
    TextView tvFailedCause;
    @BindView(R.id.layout_draw_info)
    ViewGroup layoutDrawInfo;

    /**
     * Created while the activity is built, so the delayed re-poll runs on that thread; onDestroy
     * clears it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashout_details;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.cashout_details));
    }

    @Override
    protected void initData() {
        getCashoutDetails(true);
    }

    /**
     * Builds the request from the driver's service card number and the withdrawal id. If the extra
     * is absent, null is put as the id and the request is still sent.
     */
    private void getCashoutDetails(boolean refresh){
        String requestId = getIntent().getStringExtra("withdrawalId");

        Map<String, Object> params = new HashMap<>();
        params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        params.put("request_id", requestId);

        mPresenter.getCashoutDetails(params, refresh);
    }

    /**
     * Both the back arrow and the bottom button just close the screen.
     */
    @OnClick({R.id.btn_cashout_details, com.xining.taxidriver.R.id.iv_basetitle_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.xining.taxidriver.R.id.iv_basetitle_left:
            case R.id.btn_cashout_details:
                finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Passes this activity as the contract view that receives getCashoutDetailsSuccess.
        mPresenter = new CashoutDetailsPresenter(this);
    }

    @Override
    public void getCashoutDetailsSuccess(CashoutDetailsBean data, boolean refresh) {
        // The re-poll is scheduled before the null check, so even an empty first response triggers
        // the single follow-up request 5000 ms later.
        if (refresh){
            mHandler.postDelayed(() -> getCashoutDetails(false), 5000);
        }
        if (data != null){
            // Success checks the second step and colors only the second connector. Failed leaves
            // both steps unchecked and both connectors grey. Any other status is treated as
            // pending, with the first step checked and a blue dot.
            String statusText;
            // Set back to visible on every response, so a later non-failed result shows the
            // amounts again after a failed one hid them.
            layoutDrawInfo.setVisibility(View.VISIBLE);
            String reason = null;
            if (data.isStatusSuccess()){
                // 到账成功
                rbCashout1.setChecked(false);
                rbCashout2.setChecked(true);
                ivCashDetails1.setImageDrawable(getResources().getDrawable(R.drawable.shape_dot_gray));
                vCashDetails1.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                vCashDetails2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                statusText = "到账成功";
            } else if (data.isStatusFailed()){
                // 提现失败 不显示金额相关信息
                layoutDrawInfo.setVisibility(View.GONE);
                rbCashout1.setChecked(false);
                rbCashout2.setChecked(false);
                ivCashDetails1.setImageDrawable(getResources().getDrawable(R.drawable.shape_dot_gray));
                vCashDetails1.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                vCashDetails2.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                statusText = "提现失败";
                // Only the failed state sets a reason, so the failure cause line can appear only
                // then, and only when the message is non-empty.
                reason = data.getMessage();
            } else {
                rbCashout1.setChecked(true);
                rbCashout2.setChecked(false);
                ivCashDetails1.setImageDrawable(getResources().getDrawable(R.drawable.shape_dot_blue));
                vCashDetails1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                vCashDetails2.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                statusText = "预计24小时内到账";
            }

            // The first format argument is an empty string, so the text starts with a space, then
            // the stored driver name and the value derived from the card number.
            layoutTvConfirmCashout1.setText(String.format("%s %s %s","",
                    UserInfoStore.INSTANCE.getName(), CardNumberUtils.getCardNumberLast4(data.getCard_no())));
            tvCashout12.setText(!TextUtils.isEmpty(data.getApply_time())? data.getApply_time(): "");
            // Missing amounts fall back to "0.00" so these fields never show blank; the fee line
            // embeds the charge the same way, for example "0.00" when none is given.
            layoutTvConfirmCashout2.setText(TextUtils.isEmpty(data.getWithdrawal())? "0.00": data.getWithdrawal());
            layoutTvConfirmCashout3.setText(TextUtils.isEmpty(data.getAmount())? "0.00": data.getAmount());
            layoutTvConfirmCashout4.setText(String.format("提现手续费%s元", !TextUtils.isEmpty(data.getCharge())? data.getCharge(): "0.00"));
            tvCashout31.setText(statusText);

            if (StringUtils.isEmpty(reason)){
                tvFailedCause.setVisibility(View.GONE);
            } else {
                tvFailedCause.setVisibility(View.VISIBLE);
                tvFailedCause.setText(reason);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending re-poll so it cannot fire after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
