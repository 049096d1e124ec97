/* Stand-in for Alibaba anet (anet.channel.util.Utils, shipped with Umeng push): the application
 * context of the running app. */
package anet.channel.util;

import android.content.Context;

public class Utils {

    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
