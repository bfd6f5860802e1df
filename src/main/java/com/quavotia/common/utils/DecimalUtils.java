/*
 * Formats a numeric string to two decimal places, or returns a fixed message text when the string
 * cannot be parsed.
 */
package com.quavotia.common.utils;

import java.text.DecimalFormat;

public class DecimalUtils {
    public static String formatToTwoDecimalPlaces(String input) {
        try {
            // 将输入的字符串转换为浮点数
            double value = Double.parseDouble(input);
            // 使用 DecimalFormat 格式化为两位小数
            DecimalFormat df = new DecimalFormat("0.00");
            // "3.456" gives "3.46" and ".5" gives "0.50"; a null input throws a
            // NullPointerException, which is not caught.
            return df.format(value);
        } catch (NumberFormatException e) {
            // 输入的字符串无法转换为数字
            return "输入的字符串无法转换为数字";
        }
    }
}
