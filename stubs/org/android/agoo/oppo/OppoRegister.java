/* Stand-in for the Umeng push vendor channel (org.android.agoo.oppo.OppoRegister): registers the app with
 * the vendor's push service; a device without that service has nothing to register with. */
package org.android.agoo.oppo;

public class OppoRegister {

    /**
     * Empty body: appKey and appSecret are ignored and nothing is registered.
     */
    public static void register(android.content.Context context, String appKey, String appSecret) {
    }
}
