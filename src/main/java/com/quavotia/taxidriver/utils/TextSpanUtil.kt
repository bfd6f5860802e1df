/*
 * Colours the first occurrence of a substring through a shared instance from getInstant. Example:
 * text "abc def" with part "def" gives start 4 and a span from 4 to 7. An empty part matches at 0
 * and adds a zero-length span.
 */
package com.quavotia.taxidriver.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Colours a part of a text.
 */
class TextSpanUtil private constructor() {

    /** The text with the first occurrence of part in color; the text as it is when part is absent. */
    fun setColor(text: String, part: String, color: Int): SpannableString {
        val span = SpannableString(text)
        val start = text.indexOf(part)
        if (start >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the part uncoloured.
            span.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    companion object {
        private val instance = TextSpanUtil()

        @JvmStatic
        fun getInstant(): TextSpanUtil = instance
    }
}
