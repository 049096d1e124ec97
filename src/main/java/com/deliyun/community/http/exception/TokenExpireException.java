/*
 * A ParseException subtype, so RxHttp error handling that catches ParseException also receives it;
 * the code, message and OkHttp Response pass through unchanged.
 */
package com.deliyun.community.http.exception;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;

/**
 * The server said the login is missing or timed out; the stored token has been dropped.
 */
public class TokenExpireException extends ParseException {

    public TokenExpireException(String code, String message, Response response) {
        super(code, message, response);
    }
}
