/*
 * Tracks live activities in creation order through lifecycle callbacks registered by init, and
 * uses the newest one as the context for starting screens. The start overloads both end in one
 * private start, which adds the extras and launches from the newest activity or, when there is
 * none, from the application.
 */
package com.quavotia.common.common.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import java.util.LinkedList

/**
 * Keeps the started activities (through the application's lifecycle callbacks) and starts
 * screens by class or by intent action, with a map of extras.
 */
object ActivityHelper {

    private lateinit var application: Application
    private val activities = LinkedList<Activity>()

    /**
     * The most recently created activity still alive, which is not necessarily the resumed one;
     * null before init or when none exists.
     */
    val currentActivity: Activity?
        get() = activities.lastOrNull()

    /**
     * Must run before any other call, usually from Application.onCreate, because the other methods
     * read application and rely on the list these callbacks fill.
     */
    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun start(clazz: Class<out Activity>, params: Map<String, Any>? = null) {
        val context = currentActivity ?: application
        val intent = Intent(context, clazz)
        start(intent, params)
    }

    fun start(action: String, params: Map<String, Any>? = null) {
        val intent = Intent(action)
        // Restricts the implicit intent to this app's own activities.
        intent.setPackage(application.packageName)
        start(intent, params)
    }

    fun startForResult(clazz: Class<out Activity>, requestCode: Int, params: Map<String, Any>? = null) {
        // Without a live activity the request is dropped with no error.
        val activity = currentActivity ?: return
        val intent = Intent(activity, clazz)
        putExtras(intent, params)
        activity.startActivityForResult(intent, requestCode)
    }

    private fun start(intent: Intent, params: Map<String, Any>?) {
        putExtras(intent, params)
        val activity = currentActivity
        if (activity == null) {
            // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK; without it
            // Android throws AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    private fun putExtras(intent: Intent, params: Map<String, Any>?) {
        // Each branch smart-casts so that the matching typed putExtra overload is picked; for
        // example mapOf("id" to 5) is read back with getIntExtra. String and the boxed numbers are
        // also Serializable, so they must stay above that branch, and anything else is sent as its
        // toString().
        params?.forEach { (key, value) ->
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
    }

    fun finish(vararg clazz: Class<out Activity>) {
        // Matches the exact class, so subclasses are not finished.
        activities.filter { it.javaClass in clazz }.forEach { it.finish() }
    }

    fun finishAll() {
        activities.toList().forEach { it.finish() }
    }

    fun killAllActivityExceptOne(clazz: Class<out Activity>) {
        activities.filter { it.javaClass != clazz }.forEach { it.finish() }
    }
}
