/*
 * Static wrappers over android.util.Log at debug, info, warn and error level, each with or without
 * a tag. log, logWithTag and debug all write at debug, and error and logError both write at error.
 */
package app.util;

import android.util.Log;

/**
 * Writes to logcat. Calls without a tag use the tag "Logger".
 */
public final class Logger {

    /**
     * Tag for the overloads that take only a message.
     */
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf keeps a null message from reaching Log by writing "null" instead.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
