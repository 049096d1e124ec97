/*
 * Holds a partial wake lock and a Wi-Fi lock in static fields, so the CPU and Wi-Fi stay active
 * with the screen off. acquireLocks takes both, in that order.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

/**
 * 电源锁
 *
 */
public class WakeLockUtil {
    //电源锁
    public static PowerManager.WakeLock wakeLock;

    //WIFI锁
    public static WifiManager.WifiLock wifiLock;

    /**
     *锁定后,锁屏仍正常运行
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU on but lets the screen and keyboard backlight turn
        // off.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DeviceLock:TAG1");
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * 锁定WIFI
     */
    public static void acquireWifiLock(Context context){
        WifiManager manager=(WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager!=null){
            wifiLock = manager.createWifiLock(WifiManager.WIFI_MODE_FULL, "DeviceLock:TAGWifi");
            // The lock is reference counted, so each acquire has to be matched by a release before
            // the lock is freed.
            wifiLock.setReferenceCounted(true);
        }
        if (!wifiLock.isHeld()){
            wifiLock.acquire();
        }
    }

    /**
     * 获取电源锁和WIFI锁
     */
    public static void acquireLocks(Context context) {
        acquireWakeLock(context);
        acquireWifiLock(context);
    }

    public static void releaseLocks(Context context) {
    }
}
