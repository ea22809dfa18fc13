/*
 * Maps any Throwable from a request to an ApiException with a code and a user-facing message.
 * toApiException tests types in a fixed order and the first match wins: Retrofit HttpException,
 * then ResponseException, then parse errors, network errors, SSL handshake failure, and last
 * everything else. ErrorCode supplies the code in every case except ResponseException, which keeps
 * its own.
 */
package com.jalravel.common.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 *  异常处理类
 */
public class ExceptionHandler {
    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int TIMEOUT = 408;
    private static final int SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException toApiException(Throwable e) {
        //HTTP错误
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ApiException exception = new ApiException(e, ErrorCode.HTTP_ERROR);
            // Every HttpException gets code 1003 whatever its status; the status only picks the
            // message. So 404 gives the not-found text, and an unlisted status such as 418 falls
            // to the default.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    exception.message = "";
                    break;
                case FORBIDDEN:
                    exception.message = "";
                    break;
                case NOT_FOUND: // 请求地址不存在
                    exception.message = "服务器异常，请稍后再试";
                    break;
                case TIMEOUT: // 请求超时
                    exception.message = "请求超时";
                    break;
                // The four 5xx statuses share one message through case fall-through.
                case SERVER_ERROR: // 服务器内部错误
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                    exception.message = "";
                    break;
                default:
                    exception.message = "网络连接失败";
                    break;
            }
            return exception;
        } else if (e instanceof ResponseException) {
            //服务器返回的错误
            ResponseException resultException = (ResponseException) e;
            // The server's code and message pass through unchanged, so a code here need not match
            // any ErrorCode value.
            ApiException ex = new ApiException(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ApiException ex = new ApiException(e, ErrorCode.PARSE_ERROR);
            ex.message = "";
            return ex;
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof ConnectTimeoutException
                || e instanceof UnknownHostException) {
            // Both the java.net timeout types and Apache's ConnectTimeoutException map to
            // NETWORK_ERROR (1002).
            ApiException ex = new ApiException(e, ErrorCode.NETWORK_ERROR);
            ex.message = "网络连接失败";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            // SSLHandshakeException is an IOException but none of the earlier types, so it reaches
            // this branch.
            ApiException ex = new ApiException(e, ErrorCode.SSL_ERROR);
            ex.message =
                    "";
            return ex;
        } else {
            // Also reached by a null argument, since instanceof is false for null; the result then
            // has no cause and code 1000.
            ApiException ex = new ApiException(e, ErrorCode.UNKNOWN);
            ex.message = "";
            return ex;
        }
    }
    /**
     * 约定异常
     */
    class ErrorCode {
        /*未知错误*/
        public static final int UNKNOWN = 1000;
        /*解析错误*/
        public static final int PARSE_ERROR = 1001;
        /*网络错误*/
        public static final int NETWORK_ERROR = 1002;
        /*协议出错*/
        public static final int HTTP_ERROR = 1003;
        /*证书出错*/
        public static final int SSL_ERROR = 1005;
    }
}
