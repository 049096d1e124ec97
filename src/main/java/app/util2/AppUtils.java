/*
 * Delegates to AndroidUtilCode's AppUtils and DeviceUtils under shorter names, one library call
 * per method. The library's AppUtils is written fully qualified because this class has the same
 * simple name.
 */
package app.util2;

import com.blankj.utilcode.util.DeviceUtils;
import com.meltevel.community.common.util.Utils;

import java.io.File;

/**
 * App name, version, foreground state, install and exit, through AndroidUtilCode.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static String getAppName() {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    public static boolean isForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /**
     * The listener hears every foreground/background change until unregister.
     */
    public static void register(Utils.AppStatusListener listener) {
        // The app's Utils.AppStatusListener is passed unchanged to the library's registration.
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(listener);
    }

    public static void unregister(Utils.AppStatusListener listener) {
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(listener);
    }

    /**
     * Opens the system installer for the apk.
     */
    public static void installApk(File apk) {
        com.blankj.utilcode.util.AppUtils.installApp(apk);
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exitApp() {
        com.blankj.utilcode.util.AppUtils.exitApp();
    }

    /**
     * An id for this device that stays the same across launches.
     */
    public static String getDeviceId() {
        // DeviceUtils here is the imported library class, not app.util2.DeviceUtils, which the
        // single-type import shadows.
        return DeviceUtils.getUniqueDeviceId();
    }
}
