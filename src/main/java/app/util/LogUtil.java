/*
 * Thin static wrappers over android.util.Log at verbose, debug, info, warn and error level, where
 * several names share one level: d, debug, log and print all write at debug, and i and info both
 * write at info.
 */
package app.util;

import android.util.Log;

/**
 * Writes to logcat. Calls without a tag use the tag "LogUtil".
 */
public final class LogUtil {

    /**
     * Used by every overload that takes only a message.
     */
    private static final String TAG = "LogUtil";

    /**
     * Private so the class is only used through its static methods.
     */
    private LogUtil() {
    }

    public static void v(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null;
        // every method here does the same.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Warn level has only a tagged form, so there is no message-only w.
     */
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
