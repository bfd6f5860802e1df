package com.quavotia.taxidriver.mvp.extensions

/** The number in [value], or 0.0 when it is null or not a number. */
fun toDoubleJava2(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
