/*
 * Wraps LiveEventBus so callers pass a plain lambda; the two observe overloads are the same call
 * with the arguments swapped. The type T is not checked, so the poster and the observers of a key
 * must agree on it.
 */
package com.quavotia.common.common.bus

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Messages between screens over LiveEventBus; the keys are in BusChannel.kt. An observer gets
 * messages only while its owner is active, and is removed when the owner is destroyed.
 */
object Bus {

    fun <T> observe(key: String, owner: LifecycleOwner, observer: (T) -> Unit) {
        LiveEventBus.get<T>(key).observe(owner) { observer(it) }
    }

    fun <T> observe(owner: LifecycleOwner, key: String, observer: (T) -> Unit) {
        observe(key, owner, observer)
    }

    fun <T> post(key: String, value: T) {
        LiveEventBus.get<T>(key).post(value)
    }
}
