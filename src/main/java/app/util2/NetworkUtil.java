/*
 * Reports whether the active network is connected, reading ConnectivityManager from the
 * application context that Utils.getApp supplies; isNetworkAvailable only forwards to isConnected.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meltevel.community.common.util.Utils;

/**
 * Whether the device has a connected network.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline rather than raised as an error.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so both that case and a
        // network still connecting give false.
        return info != null && info.isConnected();
    }

    /**
     * Same as isConnected.
     */
    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
