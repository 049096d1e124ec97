/* Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): adapts an activity's density to the
 * design width in dp. */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        AutoSizeCompat.autoConvertDensityBaseOnWidth(activity.getResources(), designWidthInDp);
        if (activity.getApplication() != null) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(activity.getApplication().getResources(), designWidthInDp);
        }
    }
}
