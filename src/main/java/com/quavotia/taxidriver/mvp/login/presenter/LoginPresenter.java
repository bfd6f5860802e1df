package com.quavotia.taxidriver.mvp.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quavotia.common.model.bean.UserInfoBean;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.utils.ActivityUtils;
import com.quavotia.common.utils.LogCcUtils;
import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.model.LoginInfo;
import com.quavotia.lib_common.app.utils.CommonUtils;
import com.quavotia.lib_common.app.utils.DataHelper;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.login.contract.LoginContract;
import com.quavotia.taxidriver.mvp.main.bean.SettingPopBean;
import com.quavotia.taxidriver.mvp.main.ui.activity.MainActivity;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the login flows: each method wraps an ApiService call with RxUtils and handles the reply in
 * an RxNetObservable. A successful login copies LoginInfo into UserInfoStore with nulls replaced
 * by defaults, starts MainActivity and then calls killAllActivity. Password login saves phone and
 * service number to the "login" preferences. Code login saves them and writes default settings
 * only when the audit status is 2; otherwise it passes the status to the view. Request failures
 * are shown as toasts.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public static final int SEND_CODE_LOGIN = 1;
    public static final int SEND_CODE_LOGOUT = 2;

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void loginByPwd(Map<String, Object> map) {
        // The store is cleared before the request is sent, so if this password login fails no
        // previous user's data remains stored.
        UserInfoStore.INSTANCE.clearUserInfo();
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().loginByPwd(map))
                .subscribe(new RxNetObservable<LoginInfo>(myView()) {
                    @Override
                    public void handleData(LoginInfo data) {
                        saveLoginInfo(data);
                        // Each nullable field is replaced by a default so no null reaches
                        // UserInfoBean: "" for strings, 0 for auth status and "0" for mode. Audit
                        // status is passed as is.
                        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(
                                data.getId() == null ? "" : data.getId(),
                                data.getIm_nick_name() == null ? "" : data.getIm_nick_name(),
                                data.getIm_password() == null ? "" : data.getIm_password(),
                                data.getIm_user_name() == null ? "" : data.getIm_user_name(),
                                data.getName() == null ? "" : data.getName(),
                                data.getPhone() == null ? "" : data.getPhone(),
                                data.getService_card_no() == null ? "" : data.getService_card_no(),
                                data.getToken() == null ? "" : data.getToken(),
                                data.getAuth_status() == null ? 0 : data.getAuth_status(),
                                data.getMode() == null ? "0" : data.getMode(),
                                data.getCar_no() == null ? "" : data.getCar_no(),
                                data.getValid_card() == null ? "" : data.getValid_card(),
                                data.getAudit_status()));
                        // MainActivity is started from the current activity first; killAllActivity
                        // runs only after that.
                        readyGo(MainActivity.class);
                        ActivityUtils.getInstance().killAllActivity();
                    }

                    @Override
                    public void handleErr(String errId, String obj) {
                        Toast.makeText(myView().selfActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getMemberInfo(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Member lookups always send memberType "1" along with the given phone.
        map.put("memberType", "1");
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getMemberInfo(map))
                .subscribe(new RxNetObservable<MemberInfo>(myView()) {
                    @Override
                    public void handleData(MemberInfo data) {
                        myView().getMemberInfo(data);
                    }

                    @Override
                    public void handleErr(String errId, String obj) {
                        Toast.makeText(myView().selfActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void saveLoginInfo(LoginInfo data) {
        // apply writes asynchronously. Per SharedPreferences, a null phone or service card number
        // removes that key instead of storing a value.
        CommonUtils.getPublicApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit().putString("phone", data.getPhone())
                .putString("serviceNo", data.getService_card_no()).apply();
    }

    @Override
    public void loginSendCode(Map<String, Object> map) {
        // The reply is typed as LoginInfo, but its content is not read; only the success signal
        // matters.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().loginSendCode(map))
                .subscribe(new RxNetObservable<LoginInfo>(myView()) {
                    @Override
                    public void handleData(LoginInfo data) {
                        myView().sendCodeSuccess();
                    }

                    @Override
                    public void handleErr(String errId, String obj) {
                        Toast.makeText(myView().selfActivity(), obj, Toast.LENGTH_SHORT).show();
                        // sendCodeSuccess is also called after the error toast, so the view runs
                        // the same follow-up whether or not the server accepted the request.
                        myView().sendCodeSuccess();
                    }
                });
    }

    @Override
    public void loginByCode(Map<String, Object> map, int type) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().loginByCode(map))
                .subscribe(new RxNetObservable<LoginInfo>(myView()) {
                    @Override
                    public void handleData(LoginInfo data) {
                        // Unlike password login, the store is not cleared first, and user info is
                        // stored here before the audit status is checked.
                        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(
                                data.getId() == null ? "" : data.getId(),
                                data.getIm_nick_name() == null ? "" : data.getIm_nick_name(),
                                data.getIm_password() == null ? "" : data.getIm_password(),
                                data.getIm_user_name() == null ? "" : data.getIm_user_name(),
                                data.getName() == null ? "" : data.getName(),
                                data.getPhone() == null ? "" : data.getPhone(),
                                data.getService_card_no() == null ? "" : data.getService_card_no(),
                                data.getToken() == null ? "" : data.getToken(),
                                data.getAuth_status() == null ? 0 : data.getAuth_status(),
                                data.getMode() == null ? "0" : data.getMode(),
                                data.getCar_no() == null ? "" : data.getCar_no(),
                                data.getValid_card() == null ? "" : data.getValid_card(),
                                data.getAudit_status()));
                        LogCcUtils.i("jsc_0621", "loginByCode" + data.getAudit_status());
                        // Only audit status 2 completes the login. For example, status 1 keeps the
                        // user on this screen and calls loginFailed(1), while the user info stored
                        // above stays in UserInfoStore.
                        if (data.getAudit_status() == 2) {
                            saveLoginInfo(data);
                            // Runs on every successful code login, so these switches are rewritten
                            // each time, not only on the first login.
                            initSetteingPop();
                            readyGo(MainActivity.class);
                            ActivityUtils.getInstance().killAllActivity();
                        } else {
                            myView().loginFailed(data.getAudit_status());
                        }
                    }

                    @Override
                    public void handleErr(String errId, String obj) {
                        Toast.makeText(myView().selfActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Writes defaults: speech on, accept and sound on, mails "3".
     */
    private void initSetteingPop() {
        // The "speak" flag is kept as a separate boolean preference, outside the SettingPopBean
        // saved below.
        DataHelper.setBooleanSF(CommonUtils.getPublicApplication(), "speak", true);
        SettingPopBean bean = new SettingPopBean();
        bean.setAccept(true);
        bean.setSound(true);
        bean.setMails("3");
        DataHelper.saveDeviceData("setting_pop_switch", bean);
    }

    /**
     * Unregisters the stored push token for the stored service card number on a background
     * observable not tied to the view. On success it turns the JPush switch off in UserInfoStore.
     */
    public void unBindCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("pushToken", UserInfoStore.INSTANCE.getRegistrationId());
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().unbindPushToken(map))
                .subscribe(new RxNetObservable<String>(null) {

                    @Override
                    public void handleData(String data) {
                        UserInfoStore.INSTANCE.setJPushSwitch(false);
                    }

                    @Override
                    public void handleErr(String errId, String obj) {
                        Toast.makeText(myView().selfActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void readyGo(Class<?> clazz) {
        // Starts the given activity from the view's activity with a plain Intent that carries no
        // extras or flags.
        Intent intent = new Intent(myView().selfActivity(), clazz);
        myView().selfActivity().startActivity(intent);
    }
}
