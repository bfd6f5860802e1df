/*
 * Both methods start from BigDecimal.valueOf, which uses the double's shortest decimal text, so
 * 2.675 rounds half up to 2.68.
 */
package com.quavotia.lib_common.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts rounded to two decimals (half up), as a number or as a string.
 */
public class AmtUtils {

    public static double double2Point2D(double amt) {
        return BigDecimal.valueOf(amt).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * toPlainString keeps both decimals and never uses exponent form, so 3.1 gives "3.10".
     */
    public static String double2Point2S(double amt) {
        return BigDecimal.valueOf(amt).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
