/*
 * Watches three-axis sensor events for a shake. On a shake it vibrates, turns Bluetooth on if
 * needed and starts MyBleService with PHONE_TYPE for five seconds. onSensorChanged detects the
 * shake and calls startBleOnShake; if the adapter is off, bleRequested marks the start as pending,
 * and stateReceiver finishes it once Bluetooth reports STATE_ON. stopServiceTask, posted on the
 * shared handler, stops the service and re-arms detection. The receiver is registered in the
 * constructor, so unregisterStateReceiver must be called when the detector is discarded.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;

import app.dialog.ToastUtil;

import com.syvofen.tenet.R;
import com.syvofen.tenet.module.ble.MyBleService;

/**
 * 摇晃检测
 */
public class ShakeDetector implements SensorEventListener {
    public static String TAG = ShakeDetector.class.getName();
    public Context context;
    /**
     * Cleared when a shake is handled and set again only by stopServiceTask, so one shake leads to
     * at most one start until the service is stopped.
     */
    public boolean shakeEnabled = true;
    public Handler handler = new Handler();
    public Vibrator vibrator;
    /**
     * Posted 5000 ms after each service start, with any earlier pending post removed first, so
     * only one stop is ever queued.
     */
    public Runnable stopServiceTask = new Runnable() {
        @Override
        public void run() {
            //恢复摇一摇检测并停止服务
            shakeEnabled = true;
            context.stopService(new Intent(context, MyBleService.class));
        }
    };
    /*摇晃是否打开蓝牙*/
    public boolean bleRequested = false;

    /**
     * listener for Bluetooth status change
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {

                    // Only the transition to STATE_ON is acted on; every other state, including
                    // ERROR when the extra is missing, falls through.
                    case BluetoothAdapter.STATE_ON:
                        // 蓝牙已经打开，触发因摇晃而打开蓝牙的事件
                        if (bleRequested) {
                            BleServiceStarter.startBleService(ShakeDetector.this.context, MyBleService.PHONE_TYPE);
                            // 5秒后停止服务
                            handler.removeCallbacks(stopServiceTask);
                            handler.postDelayed(stopServiceTask, 5000);
                            bleRequested = false;
                        }
                        break;
                }
            }
        }

    };
    /**
     * Timestamp and axis values of the last accepted sample. Because they start at zero, the first
     * event gives a huge diffTime and a near-zero speed, so it only seeds these fields.
     */
    public long lastUpdate;
    public float lastX;
    public float lastY;
    public float lastZ;

    public ShakeDetector(Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.context.registerReceiver(stateReceiver, filter);
    }

    /**
     * 当检测到手机被摇一摇时，开启蓝牙并启动蓝牙服务
     */
    public final void startBleOnShake() {
        // On SDK levels below 18 only a toast is shown. shakeEnabled was already cleared by
        // onSensorChanged and no stop task is posted, so this path does not re-arm detection; the
        // same holds when btAdapter is null.
        if (android.os.Build.VERSION.SDK_INT < 18) {
            ToastUtil.showToast(R.string.no_use_note);
            return;
        }
        // Set before enabling so that the receiver treats the next STATE_ON as requested here; it
        // is cleared again on the already-enabled path.
        bleRequested = true;
        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = bluetoothManager.getAdapter();

        if (btAdapter != null) {
            // enable() only begins switching Bluetooth on, so the service start and the timed stop
            // are left to stateReceiver.
            if (!btAdapter.isEnabled()) {
                // 使能蓝牙
                btAdapter.enable();
            } else {
                // 启动BLE服务
                bleRequested = false;
                BleServiceStarter.startBleService(context, MyBleService.PHONE_TYPE);
                // 5秒后停止服务
                handler.removeCallbacks(stopServiceTask);
                handler.postDelayed(stopServiceTask, 5000);
            }
        }
    }

    /**
     * Balances the registration made in the constructor and should be called once for each
     * detector.
     */
    public void unregisterStateReceiver() {
        context.unregisterReceiver(stateReceiver);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long curTime = System.currentTimeMillis();
        long diffTime = curTime - lastUpdate;
        // Samples that arrive within 50 ms of the last accepted one are dropped without updating
        // lastUpdate, so diffTime is always measured from the last accepted sample.
        if (diffTime < 50) {
            // 每50ms更新一次
            return;
        }
        lastUpdate = curTime;
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Speed is the length of the change vector divided by the elapsed milliseconds, times 100.
        // For example, deltas (12, 9, 0) over 50 ms give 15 / 50 * 100 = 30, which triggers, while
        // (3, 4, 0) gives only 10.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ) / diffTime * 100;

        // 大于30，移动有效
        if (speed >= 30 && shakeEnabled) {
            shakeEnabled = false;
            handler.removeCallbacks(stopServiceTask);
            // Vibrates for 1000 ms as feedback before the Bluetooth and service steps run.
            vibrator.vibrate(1000);
            startBleOnShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
