/*
 * Reports connectivity from ConnectivityManager's active network, and the other two methods are
 * aliases that give the same answer.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a usable network, asked through the given context.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isConnected(Context context) {
        // A null context or a missing service counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, which also reads as not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * Same as isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * Same as isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }
}
