/*
 * Defines the login screen contract. The presenter logs in by password or by code, requests a code
 * and looks up member info by phone. The view is told when a code was sent, receives member info
 * and timer values, and learns of a refused login through its audit status.
 */
package com.quavotia.taxidriver.mvp.login.contract;

import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.pointmall.bean.MemberInfo;

import java.util.Map;

public interface LoginContract {

    interface View extends IView {

        void loginFailed(int audit_status);

        void sendCodeSuccess();

        void getMemberInfo(MemberInfo data);

        void updateTimer(int time);
    }

    interface Presenter extends IPresenter {

        void loginByPwd(Map<String, Object> map);

        void loginSendCode(Map<String, Object> map);

        void loginByCode(Map<String, Object> map,int type);

        void getMemberInfo(String phone);
    }

}
