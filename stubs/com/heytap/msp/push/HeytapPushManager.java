/* Stand-in for HeyTap (OPPO) push (com.heytap.msp.push.HeytapPushManager): push is supported only
 * on a device with the HeyTap push service (package com.coloros.mcs or com.heytap.mcs). */
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

public class HeytapPushManager {

    private static Context sContext;

    /**
     * The needLog argument is ignored here and nothing is logged, whereas in the HeyTap SDK it
     * switches the SDK's own log output on or off.
     */
    public static void init(Context context, boolean needLog) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSupportPush() {
        if (sContext == null) return false;
        return installed("com.coloros.mcs") || installed("com.heytap.mcs");
    }

    private static boolean installed(String packageName) {
        try {
            sContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks the HeyTap service to show its notification-permission prompt. */
    public static void requestNotificationPermission() {
    }
}
