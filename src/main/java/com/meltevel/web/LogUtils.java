/*
 * A null message is logged as the text null instead of being passed to Log.i.
 */
package com.meltevel.web;

import android.util.Log;

/**
 * Writes to logcat.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
