/*
 * Gson fills the three fields by their JSON names, so renaming the Java fields does not change
 * parsing, but the SerializedName values must match the server; a missing ecode reads as 0, the
 * same value as Success.
 */
package com.deliyun.community.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope {"ecode": .., "msg": "..", "data": ..}.
 */
public class ResponseResult<T> {

    @SerializedName("ecode")
    private int statusCode;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
