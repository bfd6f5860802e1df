/*
 * Shows the department name, leader and phone of the administrator for the driver's service card,
 * and lets the driver dial that phone or a fixed service number. initData sends the card number to
 * the presenter through queryDeptManage. The presenter's answer comes back in admin_Info, which
 * fills the three text views, keeps the bean for later clicks and enables or disables the contact
 * button. onClick handles the title-bar back icon, the contact button and the service button.
 */
package com.quavotia.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.utils.OrderUtils;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.taxidriver.mvp.information.entity.AdminInfoBean;
import com.quavotia.taxidriver.mvp.order.contract.InformationContract;
import com.quavotia.taxidriver.mvp.order.presenter.InformationPresenter;
import com.xining.taxidriver.R;

import java.util.HashMap;

public class ContactAdministratorActivity extends BaseActivity<InformationPresenter> implements InformationContract.View {


    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(com.quavotia.taxidriver.R.id.tv_dept_name_value)
    TextView tvDeptNameValue;

    @BindView(com.quavotia.taxidriver.R.id.tv_dept_person_value)
    TextView tvDeptPersonValue;

    @BindView(com.quavotia.taxidriver.R.id.tv_company_value)
    TextView tvCompanyValue;

    @BindView(com.quavotia.taxidriver.R.id.tv_aontact_start)
    TextView tvAontactStart;

    @BindView(com.quavotia.taxidriver.R.id.tv_contact_kefu)
    TextView tvContactKefu;

    /**
     * Holds the last bean passed to admin_Info. It stays null until the presenter answers, which
     * is why onClick checks it before dialing.
     */
    private AdminInfoBean mAdminInfoBeans1;

    @Override
    protected int getLayoutResId() {

        return com.quavotia.taxidriver.R.layout.activity_contact_administrator;

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this activity as its view, so the result of queryDeptManage comes
        // back through admin_Info.
        mPresenter = new InformationPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("联系管理员");
    }


    /**
     * 启动该Activity
     *
     * @param context 上下文
     * @param data    页面跳转所携带的数据
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, ContactAdministratorActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The card number is read from UserInfoStore only when the request is built. A change made
        // to it later is not sent unless initData runs again.
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.queryDeptManage(map);
    }

    @OnClick({R.id.iv_basetitle_left, com.quavotia.taxidriver.R.id.tv_contact_kefu, com.quavotia.taxidriver.R.id.tv_aontact_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case com.quavotia.taxidriver.R.id.tv_aontact_start:
                // Dials only if a bean has arrived and its phone is non-empty; otherwise it shows
                // a short toast. The text "暂无" passes this check, but admin_Info disables the
                // button in that case, so the click never reaches here.
                if (mAdminInfoBeans1 != null && !TextUtils.isEmpty(mAdminInfoBeans1.getPhone())) {
                    call(mAdminInfoBeans1.getPhone());
                } else {
                    Toast.makeText(this, "手机号为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case com.quavotia.taxidriver.R.id.tv_contact_kefu:
                // This uses a fixed number through OrderUtils and does not depend on the admin
                // bean.
                OrderUtils.INSTANCE.callPhone(this, "01234567890");
                break;
        }
    }


    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the user still
     * confirms the call. A null argument falls back to a fixed number.
     */
    public void call(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data;
        if (phoneNumber == null) {
            data = Uri.parse("tel:" + "4000000000");
        } else {
            data = Uri.parse("tel:" + phoneNumber);
        }
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void admin_Info(AdminInfoBean mAdminInfoBeans) {
        // The bean is stored before the views are filled, so later clicks use the same data that
        // is shown.
        this.mAdminInfoBeans1 = mAdminInfoBeans;
        tvDeptNameValue.setText(mAdminInfoBeans.getDeptName());
        tvDeptPersonValue.setText(mAdminInfoBeans.getLeader());
        tvCompanyValue.setText(mAdminInfoBeans.getPhone());
        // An empty phone or the text "暂无" disables the contact button and restyles the service
        // button with white text and the shape_bottom_info background. The else branch only
        // re-enables the contact button and leaves the service button's styling as it was.
        if (TextUtils.isEmpty(mAdminInfoBeans.getPhone()) || mAdminInfoBeans.getPhone().equals("暂无")) {
            tvAontactStart.setEnabled(false);
            tvContactKefu.setTextColor(getResources().getColor(com.quavotia.taxidriver.R.color.white));
            tvContactKefu.setBackground(getResources().getDrawable(com.quavotia.taxidriver.R.drawable.shape_bottom_info));
        } else {
            tvAontactStart.setEnabled(true);
        }
    }

}
