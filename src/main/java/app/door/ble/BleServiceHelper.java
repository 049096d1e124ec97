/*
 * Stops the app's BLE background service by sending a stop request for MyBleService through the
 * given context.
 */
package app.door.ble;

import android.content.Context;
import android.content.Intent;

import com.syvofen.tenet.module.ble.MyBleService;

public class BleServiceHelper {
    
    public static void stopBleService(Context context) {
        Intent intent = new Intent(context, MyBleService.class);
        context.stopService(intent);
    }
}
