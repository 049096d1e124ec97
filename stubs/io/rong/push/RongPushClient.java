/* Stand-in for RongCloud push (io.rong.push.RongPushClient): keeps the push configuration. Without
 * the RongCloud push service no push notifications are posted, so there are none to clear, and
 * there is no HMS Core to update. */
package io.rong.push;

import android.app.Activity;
import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    private static PushConfig sPushConfig;

    public static void setPushConfig(PushConfig pushConfig) {
        sPushConfig = pushConfig;
    }

    public static PushConfig getPushConfig() {
        return sPushConfig;
    }

    public static void clearAllPushNotifications(Context context) {
    }

    public static void resolveHMSCoreUpdate(Activity activity) {
    }
}
