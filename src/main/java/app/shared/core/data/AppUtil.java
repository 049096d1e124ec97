/*
 * Eager singleton plus a static badge helper. The helper looks up the app's launch activity and
 * broadcasts a badge update that names the package and that activity.
 */
package app.shared.core.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * App-wide helper; setBadgeCount sets the launcher icon's unread count.
 */
public final class AppUtil {

    private static final AppUtil INSTANCE = new AppUtil();

    private AppUtil() {
    }

    public static AppUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the count to launchers that listen for the badge broadcast; 0 clears the badge.
     * Launchers without badge support ignore it.
     */
    public static void setBadgeCount(Context context, int count) {
        // getLaunchIntentForPackage returns null when the app has no launcher activity; then no
        // broadcast is sent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -3 sends 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // The launch activity's class name tells the launcher which icon gets the badge.
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
