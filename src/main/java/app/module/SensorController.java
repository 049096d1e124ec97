/*
 * Watches the proximity sensor. start stores a listener and registers the internal
 * SensorEventListener at the fastest rate; each reading updates nearby and is passed to the
 * listener; stop unregisters and drops the listener. If no sensor manager is available, start and
 * stop do nothing with the sensor.
 */
package app.module;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorController {
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public boolean nearby;

    /**
     * Set by start and cleared by stop; readings that arrive without a listener still update
     * nearby.
     */
    public ProximityListener listener;

    public SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Without a proximity sensor every event is ignored and nearby keeps its value.
            if (proximitySensor == null) {
                return;
            }
            float distance = event.values[0];
            // A reading below the sensor's maximum range counts as near: on a 5 cm sensor, 0 reads
            // as near and 5 as far.
            nearby = distance < event.sensor.getMaximumRange();

            if (listener != null) {
                listener.onProximityChanged(nearby);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    public void start(ProximityListener listener) {
        this.listener = listener;
        if (sensorManager != null) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        listener = null;
    }

    public interface ProximityListener {
        void onProximityChanged(boolean isNear);
    }
}
