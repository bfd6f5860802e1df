/*
 * Generic answer wrapper whose fields are only read here. isSuccess calls equals on the constant,
 * so a missing code counts as failure instead of throwing.
 */
package com.quavotia.lib_common.http.model;

/**
 * The server's answer envelope: error_code "0" is success, with the payload in data; any other
 * code carries the server's message.
 */
public class BaseBean<T> {
    public static final String SUCCESS_CODE = "0";

    private String error_code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(error_code);
    }

    public String getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
