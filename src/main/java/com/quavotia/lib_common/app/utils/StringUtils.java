/*
 * Validation and money helpers. The money math uses BigDecimal built from the string itself, so no
 * binary rounding enters, and any string isDoubleOrFloat rejects, null included, counts as zero.
 */
package com.quavotia.lib_common.app.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * String checks and money strings (two decimals) for the screens.
 */
public class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An optional sign, digits, then an optional dot followed by digits; "1.", ".5", "1e3" and
     * text with spaces all fail.
     */
    private static final Pattern DECIMAL = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");

    public static boolean isEmpty(CharSequence str) {
        // TextUtils.isEmpty treats null and "" as empty, but not a string of spaces.
        return TextUtils.isEmpty(str);
    }

    /** An 11-digit mainland mobile number, 1 then 3-9. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** A whole or decimal number, e.g. "12" or "12.50". */
    public static boolean isDoubleOrFloat(String str) {
        return str != null && DECIMAL.matcher(str).matches();
    }

    /** The amount with two decimals; empty or not a number counts as 0. */
    public static String formatDataMoney(String money) {
        return toMoney(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The sum of two amounts with two decimals; empty or not a number counts as 0. */
    public static String addUp(String a, String b) {
        // Example: addUp("1.005", "abc") is 1.005 + 0, which rounds half up to "1.01".
        return toMoney(a).add(toMoney(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toMoney(String money) {
        return isDoubleOrFloat(money) ? new BigDecimal(money) : BigDecimal.ZERO;
    }
}
