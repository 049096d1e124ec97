// Stand-in for RxHttp's rxhttp.wrapper.utils.LogUtil (not on Maven Central): request logging,
// on only in debug mode.
package rxhttp.wrapper.utils;

import okhttp3.CookieJar;
import okhttp3.Request;

public final class LogUtil {

    private static final String TAG = "RxHttp";
    private static boolean debug;

    private LogUtil() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(Request request, CookieJar cookieJar) {
        if (!debug) return;
        // cookieJar is ignored here; RxHttp's log also shows the cookies and the body.
        android.util.Log.d(TAG, request.method() + " " + request.url() + "\n" + request.headers());
    }

    public static void log(String url, Throwable throwable) {
        if (!debug) return;
        android.util.Log.e(TAG, url, throwable);
    }

    public static void log(Throwable throwable) {
        if (!debug) return;
        android.util.Log.e(TAG, "undeliverable error", throwable);
    }
}
