/* Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): holds the design size read
 * from the application's manifest meta-data (design_width_in_dp / design_height_in_dp) and the
 * system's original display metrics. */
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";
    private static volatile AutoSizeConfig sInstance;

    /**
     * When the manifest has no design_width_in_dp or design_height_in_dp, this stub falls back to
     * 360 x 640 dp. AndroidAutoSize itself requires the design size in the manifest and throws
     * when it is missing.
     */
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private final float mInitDensity;
    private final int mInitDensityDpi;
    private final float mInitScaledDensity;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) sInstance = new AutoSizeConfig();
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitDensityDpi = metrics.densityDpi;
        mInitScaledDensity = metrics.scaledDensity;
        Application app = currentApplication();
        if (app != null) {
            try {
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null) {
                    if (meta.containsKey(KEY_DESIGN_WIDTH_IN_DP)) mDesignWidthInDp = meta.getInt(KEY_DESIGN_WIDTH_IN_DP);
                    if (meta.containsKey(KEY_DESIGN_HEIGHT_IN_DP)) mDesignHeightInDp = meta.getInt(KEY_DESIGN_HEIGHT_IN_DP);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // keeps the defaults
            }
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}
