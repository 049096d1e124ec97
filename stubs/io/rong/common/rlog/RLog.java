/* Stand-in for RongCloud IMLib (io.rong.common.rlog.RLog): the SDK's log, handed on to android.util.Log. */
package io.rong.common.rlog;

import android.util.Log;

public class RLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
