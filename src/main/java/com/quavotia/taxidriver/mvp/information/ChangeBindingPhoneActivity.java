/*
 * Lets the user move the account to a new phone number. The current number is read from
 * UserInfoStore and shown after passing through starPhone, while the new number and a verification
 * code are typed in. The code button sends the new number through LoginPresenter, whose success
 * callback starts the countdown. The confirm button sends the old and new numbers, the service
 * card number and the code through InformationPresenter. On success, stored user info is cleared,
 * all activities are finished and the login route is started.
 */
package com.quavotia.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavotia.common.common.core.ActivityHelper;
import com.quavotia.common.ext.StringExtKt;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.utils.StringUtils;
import com.quavotia.lib_common.wigets.ClearEditText;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.login.contract.LoginContract;
import com.quavotia.taxidriver.mvp.login.presenter.LoginPresenter;
import com.quavotia.taxidriver.mvp.order.contract.InformationContract;
import com.quavotia.taxidriver.mvp.order.presenter.InformationPresenter;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;
import com.quavotia.taxidriver.mvp.widget.CountdownView;
import com.quavotia.taxidriver.mvp.widget.InputTextHelper;

import java.util.HashMap;

/**
 * @Description : 改绑手机号
 */
public class ChangeBindingPhoneActivity extends BaseActivity<InformationPresenter> implements LoginContract.View, InformationContract.View {
    /**
     * 改绑手机号页面: the title ids come from com.xining.taxidriver.R and the rest from
     * com.quavotia.taxidriver.R; the switch in onClick must use the same constants as the bindings.
     */
    @BindView(com.xining.taxidriver.R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(com.xining.taxidriver.R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.et_verification)
    AppCompatEditText etVerification;
    @BindView(R.id.tv_bind_jump)
    TextView tvBindJump;
    @BindView(R.id.count_view_vercode)
    CountdownView mCountdownView;
    @BindView(R.id.tv_current_phone)
    TextView tvCurrentPhone;
    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    /**
     * Second presenter, used for the LoginContract side (sending the code). mPresenter handles the
     * binding change, and both are created in initPresenter.
     */
    private LoginPresenter mLoginPresenter;


    /**
     * Starts this screen with the given string stored under the extra key "DATA".
     */
    public static void startActivity(Context mContext, String from) {
        Intent intent = new Intent(mContext, ChangeBindingPhoneActivity.class);
        intent.putExtra("DATA", from);
        mContext.startActivity(intent);
    }

    @OnClick({com.xining.taxidriver.R.id.iv_basetitle_left, R.id.tv_bind_jump, R.id.count_view_vercode})
    public void onClick(View view) {
        // Both request paths read etPhoneNumber at click time. An empty field stops with a toast
        // before any request map is built.
        switch (view.getId()) {
            case com.xining.taxidriver.R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.count_view_vercode:
                String phone = etPhoneNumber.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    HashMap<String, Object> mMap = new HashMap<>();
                    mMap.put("phone", StringUtils.isEmpty(phone) ? "" : phone);
                    // Only the new number is sent. The countdown is not started here but in
                    // sendCodeSuccess, once the presenter reports success.
                    mLoginPresenter.loginSendCode(mMap);
                } else {
                    Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_bind_jump:
                String phoneStr = etPhoneNumber.getText().toString();
                if(TextUtils.isEmpty(phoneStr)){
                    Toast.makeText(this,"请输入新手机号",Toast.LENGTH_SHORT).show();
                    return;
                }

                String code = etVerification.getText().toString();

                // The request needs both a non-empty new number and a non-empty code. The old
                // number and service card number come from UserInfoStore at click time, not from
                // the screen, and verifyFlag is always sent as 1.
                if(!TextUtils.isEmpty(code)){
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("newPhone", phoneStr);
                    map.put("oldPhone", UserInfoStore.INSTANCE.getPhone());
                    map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
                    map.put("verifyCode", code);
                    map.put("verifyFlag", 1);

                    // Success is reported back through modifyPhoneSucesss.
                    mPresenter.phoneChangeBinding(map);
                }else{
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_binding_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("改绑手机号");
        String phone = UserInfoStore.INSTANCE.getPhone();
        // The stored number is shown only after passing through starPhone, placed after the fixed
        // "当前手机号:" label.
        tvCurrentPhone.setText(String.format("当前手机号:%s", StringExtKt.starPhone(phone)));

        InputTextHelper.with(this)
                .addView(etPhoneNumber)
                .addView(etVerification)
                .setMain(tvBindJump)//控制Button的显示与隐藏
                .build();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Both presenters receive this activity, which implements InformationContract.View and
        // LoginContract.View, so each reports through the matching callbacks below.
        // super.initPresenter runs before either is created.
        mPresenter = new InformationPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
    }

    /**
     * Left empty, so a failed code request produces nothing on this screen and the countdown does
     * not start.
     */
    @Override
    public void loginFailed(int code) {

    }

    @Override
    public void sendCodeSuccess() {
        // Called after the presenter reports the code was sent, so the countdown starts only on
        // success.
        mCountdownView.start();
    }

    @Override
    public void updateTimer(int time) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void getMemberInfo(MemberInfo memberinfo) {

    }

    /**
     * 修改绑定手机号成功
     */
    @Override
    public void modifyPhoneSucesss(String message) {
        // The message argument is not used. User info is cleared first, then every activity is
        // finished and the login route is started with an empty parameter map, so the stored phone
        // and card number read by this screen are gone before login opens.
        UserInfoStore.INSTANCE.clearUserInfo();
        //清楚所有activity
        ActivityHelper.INSTANCE.finishAll();
        //跳转登录页面
        ActivityHelper.INSTANCE.start("com.quavotia.taxidriver.login",new HashMap<>());
    }
}
