/*
 * Unchecked exception whose public code and message fields ExceptionHandler copies as they are.
 */
package com.jalravel.common.exception;

/**
 *  自定义服务器返回的异常
 */

public class ResponseException extends RuntimeException {
    public int code;
    public String message;
}
