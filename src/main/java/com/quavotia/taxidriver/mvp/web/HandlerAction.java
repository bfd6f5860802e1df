/*
 * All implementers share one main-looper Handler, so post() queues the task on the main thread
 * whichever thread calls it.
 */
package com.quavotia.taxidriver.mvp.web;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives a class posting to the main thread without a handler of its own.
 */
public interface HandlerAction {
    Handler HANDLER = new Handler(Looper.getMainLooper());

    default boolean post(Runnable runnable) {
        return HANDLER.post(runnable);
    }
}
