/* Stand-in for the Umeng push vendor channel (org.android.agoo.xiaomi.MiPushRegister): registers the app with
 * the vendor's push service; a device without that service has nothing to register with. */
package org.android.agoo.xiaomi;

public class MiPushRegister {

    /**
     * Empty body: appId and appKey are ignored and nothing is registered.
     */
    public static void register(android.content.Context context, String appId, String appKey) {
    }
}
