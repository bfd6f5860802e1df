/*
 * Throttles actions using one timestamp shared by every caller in the process.
 */
package com.quavotia.common.utils

/**
 * Keeps a repeated action from running twice in a row too quickly.
 */
object MultiClickUtils {
    private var lastTime = 0L

    /** True when at least [intervalMs] passed since the last call that returned true. */
    fun isClickAllowed(intervalMs: Long): Boolean {
        val now = System.currentTimeMillis()
        // A rejected call leaves lastTime unchanged. With a 1000 ms interval, calls 600 ms and
        // 1000 ms after an allowed one return false and then true.
        if (now - lastTime < intervalMs) {
            return false
        }
        lastTime = now
        return true
    }
}
