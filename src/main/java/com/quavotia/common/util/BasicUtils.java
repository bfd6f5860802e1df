/*
 * Converts server text to a double without ever throwing: null, blank or malformed text all give
 * 0.
 */
package com.quavotia.common.util;

/**
 * Conversions of the server's text values.
 */
public class BasicUtils {

    /** The number in the text, or 0 when it is empty or not a number. */
    public static double stringToDouble(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            // Accepts any form Double.parseDouble does, so "1e3" gives 1000.0 and "NaN" gives NaN
            // rather than 0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
