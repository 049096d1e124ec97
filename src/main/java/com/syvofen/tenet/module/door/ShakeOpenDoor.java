/*
 * Turns a strong accelerometer reading into a single onShake callback while a lifecycle owner is
 * alive. attachLifecycle ties the object to an owner. On ON_CREATE the sensor listener is
 * registered if the stored shake switch is on, and on ON_DESTROY it is removed. The static
 * OpenDoorAs.sOpening flag is shared state: it is cleared on register, set on unregister and set
 * again on each detected shake, so one shake fires once until something clears it.
 */
package com.syvofen.tenet.module.door;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meltevel.web.LogUtils;

import app.door.OpenDoorAs;
import app.util.SpUtils;

public class ShakeOpenDoor implements LifecycleObserver {
    public static final String TAG = "ShakeOpenDoor";
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;
    public AppCompatActivity activity;
    public ShakeListener listener;
    public int sensitivity;
    public Lifecycle lifecycle;

    public ShakeOpenDoor(AppCompatActivity activity) {
        this.activity = activity;
        // Threshold in m/s² per axis, read only here; with the default of 20, a phone lying still
        // (about 9.8 on one axis) does not trigger.
        sensitivity = (Integer) SpUtils.get("ShakeOpenDoorSensitivity", 20);
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorListener();
    }

    public ShakeOpenDoor setListener(ShakeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both branches detach first, so reattaching never leaves this observer on two lifecycles;
     * addObserver replays missed events, so attaching after the owner is created still runs
     * register.
     */
    public ShakeOpenDoor attachLifecycle(@Nullable LifecycleOwner owner) {
        if (owner == null) {
            detachLifecycle();
        } else {
            detachLifecycle();
            lifecycle = owner.getLifecycle();
            lifecycle.addObserver(this);
        }
        return this;
    }

    public final void detachLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
            // The sensor is released here only when a lifecycle was attached.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    private void register() {
        LogUtils.i(TAG, "register");
        OpenDoorAs.sOpening = false;
        if ((Boolean) SpUtils.get("ShakeOpenDoorSwitch", Boolean.FALSE)) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private void unregister() {
        LogUtils.i(TAG, "unregister");
        OpenDoorAs.sOpening = true;
        try {
            sensorManager.unregisterListener(sensorListener);
        } catch (Exception e) {
        }
    }

    public class SensorListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (listener == null) return;
            // Set after a shake or on ON_DESTROY, so later readings are ignored until register
            // clears it.
            if (OpenDoorAs.sOpening) return;
            float[] xyz = event.values;
            float x = Math.abs(xyz[0]);
            float y = Math.abs(xyz[1]);
            float z = Math.abs(xyz[2]);
            // Example: with sensitivity 20, values (3.1, -21.4, 9.0) give y = 21.4, which passes;
            // the flag is set before onShake so the next readings are skipped.
            if (x >= sensitivity || y >= sensitivity || z >= sensitivity) {
                OpenDoorAs.sOpening = true;
                listener.onShake();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public interface ShakeListener {
        void onShake();
    }
}
