/*
 * A checked exception that pairs a string error code with the message, so handlers can branch on
 * getErrCode and show getMessage.
 */
package com.quavotia.lib_common.http;

/**
 * An error answer of the server (or of the network check) with its code.
 */
public class CustomRxException extends Exception {
    private final String errCode;

    public CustomRxException(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
