/*
 * Checked exception pairing a cause with a numeric code and a message field that callers set.
 */
package com.jalravel.common.exception;

/**
 *  异常类
 */

public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
