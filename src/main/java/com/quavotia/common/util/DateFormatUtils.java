/*
 * Parses the text of a location fix into a Date using a pattern the caller passes, and returns
 * null instead of throwing on null or unreadable text.
 */
package com.quavotia.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the location fixes.
 */
public class DateFormatUtils {

    /** The date the text gives in the pattern, or null when it cannot be read. */
    public static Date stringToDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made on each call because the class is not thread-safe.
            // parse(String) reads from the start and ignores any text left after a match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
