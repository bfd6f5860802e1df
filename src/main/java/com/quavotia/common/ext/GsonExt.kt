package com.quavotia.common.ext

import com.google.gson.Gson
import com.quavotia.common.base.BaseApplication

/** Parses this JSON text with the app's Gson. */
fun <T> String.parseObject(clazz: Class<T>): T? = BaseApplication.getmGson().fromJson(this, clazz)

/** Writes this object as JSON with the app's Gson. */
fun Any?.toJsonString(): String = BaseApplication.getmGson().toJson(this)

/** The app's Gson. */
val GSON: Gson
    get() = BaseApplication.getmGson()
