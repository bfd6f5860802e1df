/*
 * appInit runs the setup that follows the privacy consent. It tells the location SDK's
 * LocationClient that consent was given and, once per Application, registers lifecycle callbacks
 * that count started activities. Each time the count crosses between zero and one, APP_SHOW is
 * flipped and the new state is posted on the Bus.
 */
package com.quavotia.taxidriver.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.baidu.location.LocationClient
import com.quavotia.common.common.bus.Bus
import com.quavotia.common.common.bus.IS_FORGROUND

/**
 * The setup that may run only after the driver accepted the privacy agreement, and whether the
 * app is in the foreground ([APP_SHOW], posted on Bus "is_forground" at each change).
 */
class PrivacyUtils(private val application: Application) {

    fun appInit() {
        LocationClient.setAgreePrivacy(true)
        // The registration and counter live in the companion, so a second PrivacyUtils, or a
        // second appInit call on the same Application, does not register twice and double the
        // counts.
        if (registeredWith !== application) {
            registeredWith = application
            startedActivities = 0
            application.registerActivityLifecycleCallbacks(foregroundCallbacks)
        }
    }

    private val foregroundCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Example: A starts (0 to 1, foreground), B starts (1 to 2), A stops (2 to 1), B stops
            // (1 to 0, background); only the first and last steps post.
            if (startedActivities++ == 0) setForeground(true)
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedActivities == 0) setForeground(false)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun setForeground(show: Boolean) {
        APP_SHOW = show
        Bus.post(IS_FORGROUND, show)
    }

    companion object {
        var APP_SHOW = false
        private var registeredWith: Application? = null
        private var startedActivities = 0
    }
}
