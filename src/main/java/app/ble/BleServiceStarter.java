/*
 * Starts MyBleService through the given context with the caller's type string attached as the
 * "type" intent extra.
 */
package app.ble;

import android.content.Context;
import android.content.Intent;

import com.syvofen.tenet.module.ble.MyBleService;

/**
 * 启动蓝牙后台服务
 */
public class BleServiceStarter {

    /**
     * 启动蓝牙开门服务
     */
    public static void startBleService(Context context, String type) {
        Intent intent = new Intent(context, MyBleService.class);
        intent.putExtra("type", type);
        context.startService(intent);
    }
}
