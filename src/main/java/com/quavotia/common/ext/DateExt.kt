/*
 * Only the shape is checked: "12345678" becomes "1234-56-78".
 */
package com.quavotia.common.ext

/**
 * A date written yyyyMMdd (as pickers and OCR give it) as yyyy-MM-dd; any other text unchanged.
 */
fun String.dateAddGang(): String =
    if (length == 8 && all { it.isDigit() }) "${substring(0, 4)}-${substring(4, 6)}-${substring(6)}" else this

/**
 * Needs another JVM name, because as static methods the extension and this function would both be
 * dateAddGang(String).
 */
@JvmName("dateAddGangOf")
fun dateAddGang(date: String): String = date.dateAddGang()
