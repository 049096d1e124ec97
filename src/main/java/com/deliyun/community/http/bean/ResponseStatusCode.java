/*
 * Each constant holds the ecode it stands for, and getStatusCode returns that number for
 * comparison with ResponseResult.getStatusCode, such as 401 for NotLogin.
 */
package com.deliyun.community.http.bean;

/**
 * The envelope's ecode values the client acts on. Success is 0; NotLogin and LoginTimeOut (both
 * drop the stored token) are the values the stand-in server answers with.
 */
public enum ResponseStatusCode {
    Success(0),
    NotLogin(401),
    LoginTimeOut(402);

    private final int statusCode;

    ResponseStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
