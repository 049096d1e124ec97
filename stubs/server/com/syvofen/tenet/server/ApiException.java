// Part of the stand-in for the app's HTTP backend: a refusal, answered as {"ecode": code, "msg": msg}.
package com.syvofen.tenet.server;

public class ApiException extends Exception {

    final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A plain failure (ecode 1) with the message the app shows. */
    public static ApiException fail(String message) {
        return new ApiException(StandInServer.FAILURE, message);
    }
}
