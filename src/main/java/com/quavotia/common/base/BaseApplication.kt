package com.quavotia.common.base

import android.app.Application
import com.google.gson.Gson

/**
 * The application base: keeps the running instance, the shared Gson and the id of the order in
 * progress for the rest of the app.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** Read as a property, as a static field from Java and through getInstance(). */
        @get:JvmName("instanceOf")
        lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmField
        var mGson: Gson = Gson()

        fun getmGson(): Gson = mGson

        private var progressOrderId: String = ""

        fun getProgressOrderId(): String = progressOrderId

        fun setProgressOrderId(orderId: String) {
            progressOrderId = orderId
        }
    }
}
