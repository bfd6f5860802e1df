/*
 * Carries the driver's profile requests: registration info, the modify-status check, the quit-work
 * check and application, phone rebinding, the department manager lookup and basic info changes.
 * Every call goes through request, which wraps the ApiService observable with
 * RxUtils.decorateNetObservable and subscribes a Result. Each Result overrides only handleData,
 * passing the payload to one view callback, while the shared handleErr toasts the message. A
 * successful applyQuitWork and every failure reach the driver as toasts rather than as view
 * callbacks.
 */
package com.quavotia.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.quavotia.common.model.bean.AuthInfoBean;
import com.quavotia.lib_common.app.base.BasePresenter;
import com.quavotia.lib_common.app.utils.RxUtils;
import com.quavotia.lib_common.http.RxNetObservable;
import com.quavotia.lib_common.http.model.BaseBean;
import com.quavotia.taxidriver.app.api.ApiService;
import com.quavotia.taxidriver.mvp.information.entity.AdminInfoBean;
import com.quavotia.taxidriver.mvp.information.entity.CheckQuitBean;
import com.quavotia.taxidriver.mvp.order.contract.InformationContract;

import io.reactivex.Observable;

import java.util.Map;

public class InformationPresenter extends BasePresenter<InformationContract.View> implements InformationContract.Presenter {

    public InformationPresenter(InformationContract.View view) {
        super(view);
    }

    @Override
    public void getAllInfo(Map<String, Object> params) {
        request(ApiService.getInstance().getAllInfo(params), new Result<AuthInfoBean>() {
            @Override
            public void handleData(AuthInfoBean bean) {
                myView().simple_register_info(bean);
            }
        });
    }

    @Override
    public void checkModifyStatus(Map<String, Object> params) {
        // The String payload goes to checkModifySuccess as the view's code; the presenter does not
        // interpret it.
        request(ApiService.getInstance().checkModifyStatus(params), new Result<String>() {
            @Override
            public void handleData(String code) {
                myView().checkModifySuccess(code);
            }
        });
    }

    @Override
    public void checkQuitWork(Map<String, Object> params) {
        request(ApiService.getInstance().checkQuitWork(params), new Result<CheckQuitBean>() {
            @Override
            public void handleData(CheckQuitBean bean) {
                myView().checkQuiteWorkSuccess(bean);
            }
        });
    }

    /** The application is only confirmed by a toast; the view gets no callback. */
    @Override
    public void applyQuitWork(Map<String, Object> params) {
        // The Boolean payload is never read, so any successful reply, whether true or false, shows
        // the same toast.
        request(ApiService.getInstance().applyQuitWork(params), new Result<Boolean>() {
            @Override
            public void handleData(Boolean applied) {
                toast("退工申请已提交");
            }
        });
    }

    @Override
    public void phoneChangeBinding(Map<String, Object> params) {
        request(ApiService.getInstance().phoneChangeBinding(params), new Result<String>() {
            @Override
            public void handleData(String message) {
                myView().modifyPhoneSucesss(message);
            }
        });
    }

    @Override
    public void queryDeptManage(Map<String, Object> params) {
        request(ApiService.getInstance().queryDeptManage(params), new Result<AdminInfoBean>() {
            @Override
            public void handleData(AdminInfoBean bean) {
                myView().admin_Info(bean);
            }
        });
    }

    @Override
    public void driverBasicModify(Map<String, Object> params) {
        // The returned message string is dropped; modifyInfoSuccess only tells the view that the
        // change went through.
        request(ApiService.getInstance().driverBasicModify(params), new Result<String>() {
            @Override
            public void handleData(String message) {
                myView().modifyInfoSuccess();
            }
        });
    }

    /**
     * The same T types the observable's BaseBean and the Result, which ties each ApiService call
     * to the parameter type of its handleData.
     */
    private <T> void request(Observable<BaseBean<T>> call, Result<T> result) {
        RxUtils.decorateNetObservable(myView(), call).subscribe(result);
    }

    private void toast(String msg) {
        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Every refusal or failure shows the server's message as a toast. */
    private abstract class Result<T> extends RxNetObservable<T> {
        /**
         * As an inner class, every Result captures this presenter and hands its view to
         * RxNetObservable, so the call sites never pass the view themselves.
         */
        Result() {
            super(myView());
        }

        @Override
        public void handleErr(String code, String msg) {
            toast(msg);
        }
    }
}
