/*
 * Keeps a ShakeDetector fed with accelerometer readings while the service runs, and holds a
 * partial wake lock from creation to destruction so the CPU stays awake with the screen off.
 * onCreate builds the detector, sensor manager and wake lock. onStartCommand registers the
 * detector with the default accelerometer. onDestroy unregisters it, releases the lock and has the
 * detector drop its receiver.
 */
package com.syvofen.tenet.module.ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import app.ble.ShakeDetector;
import app.util.LogUtil;

/**
 * @description: 摇一摇
 */
public class ShakeService extends Service {

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public ShakeDetector shakeListener;
    public static String TAG = ShakeService.class.getName();
    public PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.error(TAG, "ShakeService start .....");
        shakeListener = new ShakeDetector(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (wakeLock == null) {
            //获取电源管理器对象
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            //获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ShakeService");
            //设置保持唤醒
            if (wakeLock != null) {
                // Acquired without a timeout, so it is held until onDestroy releases it.
                wakeLock.acquire();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.error(TAG, "ShakeService stop !!!");
        if (null != sensorManager) {
            sensorManager.unregisterListener(shakeListener);
        }
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
        if (shakeListener != null) {
            shakeListener.unregisterStateReceiver();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (sensorManager != null) {
            // Looked up on each start; a device without an accelerometer leaves it null, and
            // nothing is registered.
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (accelerometer != null) {
            // SENSOR_DELAY_GAME delivers readings faster than the normal or UI rates, which gives
            // the detector finer samples.
            sensorManager.registerListener(shakeListener,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_GAME);
        }
        // START_STICKY has the system recreate a killed service and call this again, which
        // registers the listener anew.
        return START_STICKY;
    }

}
