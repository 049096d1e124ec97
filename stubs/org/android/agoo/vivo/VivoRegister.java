/* Stand-in for the Umeng push vendor channel (org.android.agoo.vivo.VivoRegister): registers the app with
 * the vendor's push service; a device without that service has nothing to register with. */
package org.android.agoo.vivo;

public class VivoRegister {

    /**
     * Empty body, so nothing is registered here.
     */
    public static void register(android.content.Context context) {
    }
}
