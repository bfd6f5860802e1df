/*
 * Shows the driver's phone number in masked form and leads to the change-bound-phone screen, but
 * only when no trip is in progress. ButterKnife binds the three title and number fields through
 * ViewPhoneNumActivity_ViewBinding, and initViews fills them from UserInfoStore. A click on the
 * bind-jump view checks OrderingOrderStore's current order before opening
 * ChangeBindingPhoneActivity.
 */
package com.quavotia.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.ext.StringExtKt;
import com.quavotia.common.model.store.OrderingOrderStore;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.order.presenter.InformationPresenter;
import com.xining.taxidriver.R;

public class ViewPhoneNumActivity extends BaseActivity<InformationPresenter> {

    /**
     * Starts this screen from any Context and passes data under the "DATA" string extra.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, ViewPhoneNumActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    /**
     * This id comes from com.quavotia.taxidriver.R, while the title-bar ids come from
     * com.xining.taxidriver.R.
     */
    @BindView(com.quavotia.taxidriver.R.id.tv_phone_number)
    TextView tvPhoneNumber;


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("手机号");
        // The number shown is the stored phone read once when the views are set up, masked by
        // starPhone.
        tvPhoneNumber.setText(StringExtKt.starPhone(UserInfoStore.INSTANCE.getPhone()));

    }

    @Override
    protected int getLayoutResId() {
        return com.quavotia.taxidriver.R.layout.activity_view_phone_num;
    }

    @OnClick({R.id.iv_basetitle_left, com.quavotia.taxidriver.R.id.tv_bind_jump})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_basetitle_left:
                finish();

                break;
            case com.quavotia.taxidriver.R.id.tv_bind_jump:
                // With no ordering order, the check is skipped and the change screen opens. A null
                // or empty order id becomes "0" and is also allowed through. Any other id, for
                // example "123", shows the message and returns before navigating.
                if (null != OrderingOrderStore.INSTANCE.getOrderingOrder()) {
                    String id = OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id();
                    if (null == id || id.isEmpty()) {
                        id = "0";
                    }
                    if (!id.equals("0")) {
                        showMsg("请行程结束后再更换手机号");

                        return;
                    }

                }

                // Opens the change-phone screen with an empty data string.
                ChangeBindingPhoneActivity.startActivity(this, "");

                break;
        }
    }

    @Override
    protected void initData() {
    }
}
