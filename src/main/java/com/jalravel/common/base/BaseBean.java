package com.jalravel.common.base;

/**
 * The envelope of every backend reply: a status code (see {@link BaseConstant}), a message for
 * the user and the payload.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
