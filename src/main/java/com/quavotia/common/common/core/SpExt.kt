/*
 * Reads and writes single values in a named SharedPreferences file, choosing the typed getter or
 * setter from the runtime type of default or value.
 */
package com.quavotia.common.common.core

import android.content.Context

/**
 * SharedPreferences helpers used by the stores: one preferences file per name.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getSpValue(name: String, context: Context, key: String, default: T): T {
    val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    // For example getSpValue(name, ctx, "count", 0) calls getInt; a null default or a Double
    // matches no branch and throws IllegalArgumentException.
    return when (default) {
        is Long -> sp.getLong(key, default)
        is String -> sp.getString(key, default)
        is Int -> sp.getInt(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Float -> sp.getFloat(key, default)
        else -> throw IllegalArgumentException("Unsupported type")
    } as T
}

fun <T> putSpValue(name: String, context: Context, key: String, value: T) {
    val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
    when (value) {
        is Long -> editor.putLong(key, value)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException("Unsupported type")
    }
    // apply writes to disk in the background, while the in-memory preferences see the value at
    // once.
    editor.apply()
}

fun clearSpValue(name: String, context: Context) {
    context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
}
