package com.quavotia.taxidriver.mvp.extensions

import java.math.BigDecimal

/** The number in this text, 0.0 when it is none. */
fun String?.toDouble2(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/** The whole number in this text, 0 when it is none. */
fun String?.toInt2(): Int = this?.trim()?.toIntOrNull() ?: 0

/** A distance in metres written in kilometres, e.g. "600" → "0.6". */
fun String?.toDistance(): String =
    BigDecimal.valueOf(toDouble2()).divide(BigDecimal(1000)).stripTrailingZeros().toPlainString()
