/*
 * Keeps at most one repeating main-thread timer per integer id in a shared map. interval disposes
 * any timer under that id and stores the new subscription. cancel removes the timer and disposes
 * it, and does nothing for an unknown id.
 */
package com.quavotia.taxidriver.mvp.emptycar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Repeating timers on the main thread, each under an id so its owner can cancel it.
 */
object RxTimerUtil {

    private val timers = HashMap<Int, Disposable>()

    /** Runs action every `millis` ms (first after one period) until cancel(id); replaces a timer of that id. */
    @JvmStatic
    fun interval(id: Int, millis: Long, action: () -> Unit) {
        // Without this, an older timer under the same id would keep firing after its map entry is
        // overwritten.
        cancel(id)
        timers[id] = Observable.interval(millis, millis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action() }
    }

    @JvmStatic
    fun cancel(id: Int) {
        timers.remove(id)?.dispose()
    }
}
