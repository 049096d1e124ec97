/* Stand-in for the Youzan mobile SDK (com.youzan.androidsdk.YouzanSDK): keeps the shop client id and
 * key; the sign-in needs the Youzan server, so without it the callback gets onFail (on the main
 * thread); logout clears the web cookies the shop pages set. */
package com.youzan.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

public class YouzanSDK {

    private static boolean sDebug;
    private static String sClientId;
    private static String sAppKey;
    private static YouzanSDKAdapter sAdapter;

    public static void isDebug(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context, String clientId, String appKey, YouzanSDKAdapter adapter) {
        sClientId = clientId;
        sAppKey = appKey;
        sAdapter = adapter;
    }

    public static void yzlogin(String openUserId, String avatar, String extra, String nickName, String gender,
                               final YzLoginCallback callback) {
        if (callback == null) return;
        final String reason = sClientId == null ? "YouzanSDK is not initialised" : "Youzan server unavailable";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(reason);
            }
        });
    }

    public static void userLogout(Context context) {
        try {
            CookieManager.getInstance().removeAllCookies(null);
        } catch (RuntimeException ignored) {
            // no web view support in this process
        }
    }
}
