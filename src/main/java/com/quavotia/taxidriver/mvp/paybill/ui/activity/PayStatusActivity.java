/*
 * Shows the collection status of one order and lets the driver remind the passenger to pay.
 * initData reads order_id from the intent and asks the shared collection presenter for the order's
 * details, and orderDetails then fills the status text. The remind button sends the same order_id
 * to reminderPay, and its success shows a message.
 */
package com.quavotia.taxidriver.mvp.paybill.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.quavotia.taxidriver.mvp.paybill.contract.InitiateCollectionContract;
import com.quavotia.taxidriver.mvp.paybill.presenter.InitiateCollectionPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * After the passenger was told to pay: shows the order's pay status, and reminds the passenger
 * to pay. Opened with the extra order_id.
 */
public class PayStatusActivity extends BaseActivity<InitiateCollectionPresenter> implements InitiateCollectionContract.View {

    private TextView tvPayStatus;
    /**
     * Read once from the intent and reused by every reminder request.
     */
    private String orderId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_status;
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
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new InitiateCollectionPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(com.xining.taxidriver.R.id.tv_basetitle)).setText("收款状态");
        findViewById(com.xining.taxidriver.R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        tvPayStatus = findViewById(R.id.tv_pay_status);
        findViewById(R.id.btn_pay_remind).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", orderId);
            mPresenter.reminderPay(map);
        });
    }

    @Override
    protected void initData() {
        // getStringExtra has no default here: if the extra is missing, orderId is null and that
        // null goes into both request maps.
        orderId = getIntent().getStringExtra("order_id");
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        mPresenter.getOrderDetails(map);
    }

    @Override
    public void orderDetails(OrderDetailsBean orderDetailsBean) {
        if (orderDetailsBean != null) {
            String msg = orderDetailsBean.getOrder_status().getStatus_msg();
            // A null or empty status message falls back to the fixed waiting text; a null details
            // object leaves the text unchanged.
            tvPayStatus.setText(TextUtils.isEmpty(msg) ? "等待乘客付款" : msg);
        }
    }

    @Override
    public void reminderPaySuc() {
        showMsg("已提醒乘客付款");
    }
}
