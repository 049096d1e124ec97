/* Stand-in for the Umeng push vendor channel (org.android.agoo.huawei.HuaWeiRegister): registers the app with
 * the vendor's push service; a device without that service has nothing to register with. */
package org.android.agoo.huawei;

public class HuaWeiRegister {

    /**
     * Empty body, so nothing is registered here.
     */
    public static void register(android.app.Application application) {
    }
}
