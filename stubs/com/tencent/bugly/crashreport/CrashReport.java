/* Stand-in for Bugly (com.tencent.bugly.crashreport.CrashReport): keeps the crash-report settings and
 * logs caught exceptions locally; nothing is uploaded without the Bugly service. */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";
    private static String sAppId;
    private static String sChannel;
    private static boolean sDebug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sAppId = appId;
        sDebug = isDebug;
    }

    public static void setAppChannel(Context context, String channel) {
        sChannel = channel;
    }

    public static void postCatchedException(Throwable thr) {
        Log.w(TAG, "caught exception", thr);
    }
}
