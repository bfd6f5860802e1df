/*
 * Runs at most one RxJava interval subscription per instance.
 */
package com.quavotia.lib_common.app.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A repeating timer on the main thread: interval() calls doNext with the tick count (0, 1, ...)
 * every period until cancel().
 */
public class RxTimerUtils {

    public interface IRxNext {
        void doNext(long number);
    }

    private Disposable disposable;

    public void interval(long milliseconds, IRxNext next) {
        // Disposing the earlier subscription first means a second interval call replaces the timer
        // instead of adding ticks.
        cancel();
        // With an initial delay of 0, the first doNext(0) comes at once; with 1000 ms, ticks 0, 1
        // and 2 arrive at about 0, 1 and 2 seconds.
        disposable = Observable.interval(0, milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
