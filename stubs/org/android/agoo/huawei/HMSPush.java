/* Stand-in for the Umeng push Huawei channel (org.android.agoo.huawei.HMSPush): asks HMS for a push
 * token; without HMS Core there is none to get. */
package org.android.agoo.huawei;

import android.app.Activity;

public class HMSPush {

    /**
     * Empty here, so no token request reaches HMS.
     */
    public static void requestToken(Activity activity) {
    }
}
