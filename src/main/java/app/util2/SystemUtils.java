/*
 * Reports whether the user has restricted the app's background work, asking ActivityManager
 * through the application context.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.meltevel.community.common.util.Utils;

/**
 * System state checks.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * True when the user has restricted the app's background activity (Android 9 and later).
     */
    public static boolean isRestricted() {
        // isBackgroundRestricted exists only from API 28, so earlier versions answer false without
        // calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity service is treated as unrestricted.
        return am != null && am.isBackgroundRestricted();
    }
}
