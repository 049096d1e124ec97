/* Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat): rewrites a Resources object's
 * display metrics so that the screen width equals the design width in dp, or restores the system
 * density. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float density = metrics.widthPixels / designWidthInDp;
        float scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        setDensity(resources, density, (int) (density * 160), scaledDensity);
    }

    public static void cancelAdapt(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        setDensity(resources, config.getInitDensity(), config.getInitDensityDpi(), config.getInitScaledDensity());
    }

    static void setDensity(Resources resources, float density, int densityDpi, float scaledDensity) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
