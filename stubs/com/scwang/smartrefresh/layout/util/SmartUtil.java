/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.util.SmartUtil): dp/px conversion
 * with the system display density. */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float px2dp(int pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }
}
