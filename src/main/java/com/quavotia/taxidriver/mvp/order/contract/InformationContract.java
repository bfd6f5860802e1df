/*
 * Seven presenter calls, each driven by a parameter map, with results returned through six view
 * callbacks that all default to doing nothing.
 */
package com.quavotia.taxidriver.mvp.order.contract;

import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.taxidriver.mvp.information.entity.AdminInfoBean;
import com.quavotia.taxidriver.mvp.information.entity.CheckQuitBean;

import java.util.Map;

/**
 * The View and Presenter pair of the driver's own information: the record, its change, quitting
 * work, the department's administrator and the bound phone.
 */
public interface InformationContract {

    /**
     * With no abstract method, View needs no overrides at all, so a result the screen leaves
     * unimplemented is dropped silently rather than failing to compile.
     */
    interface View extends IView {

        /**
         * View callbacks have empty defaults, so a screen implements only the results it uses.
         */
        default void simple_register_info(AuthInfoBean authInfoBean) {}

        default void checkModifySuccess(String errorCode) {}

        default void checkQuiteWorkSuccess(CheckQuitBean bean) {}

        default void admin_Info(AdminInfoBean adminInfoBean) {}

        default void modifyPhoneSucesss(String message) {}

        default void modifyInfoSuccess() {}
    }

    interface Presenter extends IPresenter {
        void getAllInfo(Map<String, Object> params);

        void checkModifyStatus(Map<String, Object> params);

        void checkQuitWork(Map<String, Object> params);

        void applyQuitWork(Map<String, Object> params);

        void phoneChangeBinding(Map<String, Object> params);

        void queryDeptManage(Map<String, Object> params);

        void driverBasicModify(Map<String, Object> params);
    }
}
