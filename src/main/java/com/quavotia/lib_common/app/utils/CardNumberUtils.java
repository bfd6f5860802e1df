/*
 * Trims a card number down to the digits shown on screen.
 */
package com.quavotia.lib_common.app.utils;

/**
 * Bank card numbers as shown on screen.
 */
public class CardNumberUtils {

    /** The card's last four digits; the number itself when shorter, "" when empty. */
    public static String getCardNumberLast4(String cardNo) {
        if (cardNo == null || cardNo.trim().isEmpty()) {
            return "";
        }
        // Spaces are dropped before counting, so "1234 5678 9" becomes "123456789" and yields
        // "6789".
        String no = cardNo.replace(" ", "");
        return no.length() > 4 ? no.substring(no.length() - 4) : no;
    }
}
