package com.quavotia.common.base

import android.app.Application
import com.google.gson.Gson

/**
 * The application base: keeps the running instance and the shared Gson for the rest of the app.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
            protected set

        @JvmField
        var mGson: Gson = Gson()

        fun getmGson(): Gson = mGson
    }
}
