/*
 * Reads the device model and SDK level straight from android.os.Build.
 */
package app.util2;

import android.os.Build;

/**
 * Device model and Android version.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
