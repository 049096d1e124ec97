/*
 * Watches system broadcasts for Bluetooth and location changes and forwards each one to registered
 * listeners. One shared instance is reached through getInstance. register attaches two receivers
 * to the given context, and unregister drops every listener before detaching them. The listener
 * sets are static, so every instance shares them, and the receivers read them through the static
 * getters at delivery time. Listeners can be added before or after register, because the add
 * methods recreate a set that unregister has nulled.
 */
package app.device.monitor;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import java.util.HashSet;
import java.util.Set;

public class DeviceStateMonitor {

    /**
     * Each construction replaces both static listener sets with new empty ones, which drops any
     * listeners added earlier.
     */
    public DeviceStateMonitor() {
        bluetoothListeners = new HashSet<>();
        locationListeners = new HashSet<>();
    }

    public static volatile DeviceStateMonitor instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both creating one.
     */
    public static DeviceStateMonitor getInstance() {
        if (instance == null)
            synchronized (DeviceStateMonitor.class) {
                if (instance == null)
                    instance = new DeviceStateMonitor();
            }
        return instance;
    }

    public BluetoothReceiver bluetoothReceiver;

    public LocationReceiver locationReceiver;

    public static Set<BluetoothStateListener> bluetoothListeners;

    public static Set<LocationStateListener> locationListeners;

    /**
     * Builds new receivers on every call and keeps only the latest pair in the fields, which
     * unregister later detaches. Any exception ends the method silently, so a failure registering
     * the Bluetooth receiver also skips the location one.
     */
    public final void register(Context context) {
        try {
            bluetoothReceiver = new DeviceStateMonitor.BluetoothReceiver();
            locationReceiver = new DeviceStateMonitor.LocationReceiver();

            IntentFilter bluetoothFilter = new IntentFilter();
            bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(bluetoothReceiver, bluetoothFilter);

            IntentFilter locationFilter = new IntentFilter();
            locationFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            context.registerReceiver(locationReceiver, locationFilter);
        } catch (Exception ex) {

        }
    }

    /**
     * Listeners are cleared and nulled before the receivers are detached, so a broadcast still
     * being delivered finds no set and returns early. Exceptions from detaching are ignored, and
     * one from the first call skips the second.
     */
    public final void unregister(Context context) {
        if (bluetoothListeners != null) {
            bluetoothListeners.clear();
            bluetoothListeners = null;
        }
        if (locationListeners != null) {
            locationListeners.clear();
            locationListeners = null;
        }
        try {
            context.unregisterReceiver(bluetoothReceiver);
            context.unregisterReceiver(locationReceiver);
        } catch (Exception ex) {

        }
    }

    public final void addBluetoothListener(BluetoothStateListener listener) {
        if (bluetoothListeners == null)
            bluetoothListeners = new HashSet<>();
        bluetoothListeners.add(listener);
    }

    /**
     * Creating an empty set when none exists turns a removal after unregister into a no-op.
     */
    public final void removeBluetoothListener(BluetoothStateListener l) {
        if (bluetoothListeners == null)
            bluetoothListeners = new HashSet<>();
        bluetoothListeners.remove(l);
    }

    public final void addLocationListener(LocationStateListener listener) {
        if (locationListeners == null)
            locationListeners = new HashSet<>();
        locationListeners.add(listener);
    }

    public final void removeLocationListener(LocationStateListener l) {
        if (locationListeners == null)
            locationListeners = new HashSet<>();
        locationListeners.remove(l);
    }

    /**
     * Turns adapter state broadcasts into on/off calls for the Bluetooth listeners.
     */
    public class BluetoothReceiver extends BroadcastReceiver {

        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getBluetoothListeners() == null) return;

            // Only the final OFF and ON states are passed on to listeners
            boolean validAction = false, enabled = false;
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields 0, which matches neither final state, so nothing is
                    // forwarded.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        validAction = true;
                        enabled = false;
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        validAction = true;
                        enabled = true;
                    }
                    break;
            }
            if (!validAction) return;
            // Each non-null listener gets the same flag; for example, a STATE_ON extra makes each
            // one receive true.
            for (BluetoothStateListener listener : (Set<BluetoothStateListener>) getBluetoothListeners()) {
                if (listener != null)
                    listener.onStateChanged(enabled);
            }
        }
    }

    /**
     * Ignores the intent's contents and reports the current GPS provider state. Any provider
     * change therefore re-sends that state, even one that leaves GPS unchanged.
     */
    public class LocationReceiver extends BroadcastReceiver {

        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getLocationListeners() == null) return;

            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

            for (LocationStateListener listener : (Set<LocationStateListener>) getLocationListeners()) {
                if (listener != null)
                    listener.onStateChanged(enabled);
            }
        }
    }
    /**
     * Returns the static set itself as a raw Set, not a copy. Callers cast it back, and it is null
     * after unregister.
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public static Set getBluetoothListeners(){
        Object o = bluetoothListeners;
        return (Set)o;
    }
    @SuppressWarnings({"unchecked","rawtypes"})
    public static Set getLocationListeners(){
        Object o = locationListeners;
        return (Set)o;
    }

}
