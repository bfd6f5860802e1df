/*
 * Observes a stream of BaseBean<T> envelopes and routes each one by its success flag and error
 * code. Successes reach handleData, and certain codes force a return to login or start a forced
 * APK update. Every other failure becomes an error passed to handleErr. The view is held weakly,
 * and each view action first checks that it is still alive. A loading indicator is shown on
 * subscribe and hidden on data, error or completion, and onHandleComplete is called at each of
 * those points.
 */
package com.quavotia.lib_common.http;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavotia.common.model.store.UserInfoStore;
import com.quavotia.common.utils.ActivityUtils;
import com.quavotia.lib_common.R;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.lib_common.app.model.BaseDataBean;
import com.quavotia.lib_common.app.model.UpgradeBean;
import com.quavotia.lib_common.app.utils.CommonUtils;
import com.quavotia.lib_common.app.utils.DataHelper;
import com.quavotia.lib_common.app.utils.LogUtils;
import com.quavotia.lib_common.http.model.BaseBean;
import com.quavotia.lib_update.config.UpdateConfiguration;
import com.quavotia.lib_update.manager.DownloadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class RxNetObservable<T> implements Observer<BaseBean<T>> {
    /**
     * Stays null when constructed without a view; then loading, login redirects and updates are
     * all skipped.
     */
    private WeakReference<IView> mViewWeakReference;
    private boolean mShowLoading;

    public RxNetObservable(IView iView) {
        // The loading indicator is shown by default.
        this(iView, true);
    }

    public RxNetObservable(IView iView, boolean showLoading) {
        if (iView != null) {
            mViewWeakReference = new WeakReference<IView>(iView);
        }
        mShowLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading && mViewWeakReference != null && mViewWeakReference.get() != null) {
            mViewWeakReference.get().showLoading();
        }
    }

    @Override
    public void onNext(BaseBean<T> s) {
        // onHandleComplete runs before handleData; onComplete later hides loading and calls
        // onHandleComplete again, so that hook may run twice for one successful response.
        if (s.isSuccess()) {
            hideLoadingIfNeed();
            onHandleComplete();
            handleData(s.getData());
        } else if (s.getError_code().equals("4010")) {
            if (mViewWeakReference != null && mViewWeakReference.get() != null) {
                UserInfoStore.INSTANCE.clearUserInfo();
                DataHelper.clearShareprefrence(CommonUtils.getPublicApplication());
                ActivityUtils.getInstance().killAllActivity();
                Intent intent = new Intent("com.quavotia.taxidriver.login");
                mViewWeakReference.get().selfActivity().startActivity(intent);
                mViewWeakReference.get().selfActivity().finish();
            }
        } else if (s.getError_code().equals("40240") || s.getError_code().equals("40250")) {
            LogUtils.i("TAG", "onNext:  s >>>>  =   " + new Gson().toJson(s));
            // Any data that is not an UpgradeBean must be a BaseDataBean for this cast to succeed.
            if (s.getData() instanceof UpgradeBean) {
                UpgradeBean upgradeBean = (UpgradeBean) s.getData();
                goUpdate(upgradeBean.getUrl(), upgradeBean.getDescription(), upgradeBean.getVersion_name(), upgradeBean.getVersion_code());
            } else {
                BaseDataBean baseDataBean = (BaseDataBean) s.getData();
                goUpdate(baseDataBean.getUrl(), baseDataBean.getDescription(), baseDataBean.getVersion_name(), baseDataBean.getVersion_code());
            }
        }
        else {
            // Other failures are passed through onError so that loading, onHandleComplete and
            // handleErr behave as for transport errors; with a message the server code is kept,
            // and without one the generic branch reports -1000.
            if (s.getMessage() != null) {
                onError(new CustomRxException(String.valueOf(s.getError_code()), s.getMessage()));
            }
            else {
                onError(new Exception("网络错误"));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoadingIfNeed();

        onHandleComplete();

        if (e instanceof CustomRxException) {
            CustomRxException customException = (CustomRxException) e;
            String errorCode = customException.getErrCode();
            String message = customException.getMessage();

            // Unlike the 4010 path in onNext, this one keeps shared preferences and shows the
            // server message in a toast.
            if (TextUtils.equals(errorCode, "4010")) {
                if (mViewWeakReference != null && mViewWeakReference.get() != null) {
                    UserInfoStore.INSTANCE.clearUserInfo();
                    ActivityUtils.getInstance().killAllActivity();
                    Intent intent = new Intent("com.quavotia.taxidriver.login");
                    mViewWeakReference.get().selfActivity().startActivity(intent);
                    mViewWeakReference.get().selfActivity().finish();
                    Toast.makeText(mViewWeakReference.get().selfActivity(), message, Toast.LENGTH_SHORT).show();
                }
            } else {
                handleErr(errorCode, message);
            }
        } else {
            // Any non-server throwable, such as an IO failure, is reported as code -1000 with a
            // localized generic message.
            handleErr("-1000", CommonUtils.getPublicApplication().getString(R.string.common_net_err_tips));
        }
    }

    @Override
    public void onComplete() {

        hideLoadingIfNeed();

        onHandleComplete();
    }

    /**
     * Empty hook for subclasses; it is called after a success in onNext, in onError and in
     * onComplete.
     */
    public void onHandleComplete() {

    }

    /**
     * Uses the same flag and live-view check as onSubscribe, so it only hides what could have been
     * shown.
     */
    private void hideLoadingIfNeed() {
        if (mShowLoading && mViewWeakReference != null && mViewWeakReference.get() != null) {
            mViewWeakReference.get().hideLoading();

        }
    }

    public abstract void handleData(T t);

    public abstract void handleErr(String errorCode, String msg);
    //下载并安装新版本
    private void goUpdate(String url, String content, String name, int code) {
        // The configuration is built before the view check, so it is simply discarded when the
        // view is gone.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(true);

        if (mViewWeakReference == null || mViewWeakReference.get() == null) {
            return;
        }
        //调用DownloadManager的download方法
        DownloadManager
                .getInstance(mViewWeakReference.get().selfActivity())
                .setApkName("示例司机端.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.common_ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(code)
                .setApkVersionName(name)
                .setApkDescription(content)
                .download();
    }
}
