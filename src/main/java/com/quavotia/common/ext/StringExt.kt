/*
 * Masks phone, ID and name text for display and reformats a date string; none of these functions
 * throws on null or short input.
 */
package com.quavotia.common.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A phone number with its middle four digits hidden: 138****0000. Numbers too short to hide
 * anything stay as they are; null gives "".
 */
fun starPhone(phone: String?): String {
    if (phone == null || phone.length < 7) {
        return phone ?: ""
    }
    // Keeps the first three and last four characters and puts exactly four stars between them, so
    // "1234567" becomes "123****4567".
    return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
}

/**
 * An ID number with all but its first and last four characters hidden; null gives "".
 */
fun starIdNo(idNo: String?): String {
    if (idNo == null || idNo.length <= 8) {
        return idNo ?: ""
    }
    // One star per hidden character, so nine characters give the first four, one star and the last
    // four.
    return idNo.substring(0, 4) + "*".repeat(idNo.length - 8) + idNo.substring(idNo.length - 4)
}

/**
 * A name with only its first character shown: 张三 → 张*; null gives "".
 */
fun starName(name: String?): String {
    if (name.isNullOrEmpty()) {
        return ""
    }
    return name.substring(0, 1) + "*".repeat(name.length - 1)
}

/**
 * A "yyyy-MM-dd" date (a time after it is dropped) written as "yyyy.MM.dd"; "" stays "", and text
 * that is no such date is returned as it is.
 */
fun dateAddGangConvertDian(date: String): String {
    if (date.isEmpty()) {
        return ""
    }
    return try {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
        // parse reads from the start of the text and ignores what follows the date, which is how a
        // time after the date is dropped.
        SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(parsed!!)
    } catch (e: ParseException) {
        date
    }
}
