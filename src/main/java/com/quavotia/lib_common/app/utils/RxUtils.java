/*
 * Wraps network observables that emit BaseBean responses so the work runs on the RxJava io
 * scheduler and results arrive on the Android main thread, with a connectivity check when the
 * stream is subscribed. The two variants that take an IView also pass the stream through the
 * view's bindToCustomLifecycle transformer; the background variant leaves that out, so its stream
 * is not tied to any view. Callers get back the decorated observable and still have to subscribe
 * to it.
 */
package com.quavotia.lib_common.app.utils;

import com.quavotia.lib_common.R;
import com.quavotia.lib_common.app.base.IView;
import com.quavotia.lib_common.http.CustomRxException;
import com.quavotia.lib_common.http.model.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * subscribeOn moves upstream work to io and observeOn moves later emissions to the main
     * thread; the view's transformer is applied after that thread switch.
     */
    public static <T> Observable<BaseBean<T>> decorateNetObservable(
            final IView view, Observable<BaseBean<T>> resp) {
        return resp
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToCustomLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Throwing inside doOnSubscribe makes RxJava dispose the subscription and
                        // pass this CustomRxException to the subscriber's onError. The exception
                        // carries code "-1001" and the localized no-network message, so an offline
                        // call fails at once instead of waiting on the network.
                        if (!NetStateCheck.isNetworkConnected(CommonUtils.getPublicApplication())) {
                            throw new CustomRxException("-1001",
                                    CommonUtils.getPublicApplication().getString(R.string.common_net_invalid_tips));
                        }
                    }
                })
                ;
    }

    /**
     * Same chain as decorateNetObservable, but with no IView binding. Only the subscriber's own
     * Disposable can stop it early.
     */
    public static <T> Observable<BaseBean<T>> decorateBackgroundNetObservable(
            Observable<BaseBean<T>> resp) {
        return resp
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!NetStateCheck.isNetworkConnected(CommonUtils.getPublicApplication())) {
                            throw new CustomRxException("-1001",
                                    CommonUtils.getPublicApplication().getString(R.string.common_net_invalid_tips));
                        }
                    }
                })
                ;
    }

    public static <T> Observable<BaseBean<T>> multiNetObservable(
            final IView view, Observable<BaseBean<T>> resp1, Observable<BaseBean<T>> resp2) {
        // merge subscribes to both sources and forwards each BaseBean as it arrives, so the
        // subscriber gets two separate items in arrival order. An error from either source ends
        // the merged stream. One connectivity check covers both requests.
        return Observable.merge(resp1, resp2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToCustomLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                                   @Override
                                   public void accept(Disposable disposable) throws Exception {
                                       if (!NetStateCheck.isNetworkConnected(CommonUtils.getPublicApplication())) {
                                           throw new CustomRxException("-1001",
                                                   CommonUtils.getPublicApplication().getString(R.string.common_net_invalid_tips));
                                       }
                                   }
                               }
                );
    }
}
