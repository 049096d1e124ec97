package app.permission.gate;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import app.permission.callback.PermissionCallback;

@SuppressLint("MissingPermission")
public class BluetoothGate extends DeviceGate {

    public BluetoothAdapter adapter;

    @Override
    public boolean isEnabled(Context context) {
        // The adapter is looked up once and cached for both methods.
        if (adapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = bluetoothManager.getAdapter();
        }
        return adapter.isEnabled();
    }

    @Override
    public void enable(Context context, PermissionCallback callback) {
        if (adapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = bluetoothManager.getAdapter();
        }
        // Turns Bluetooth on directly, or asks the user to where the platform no longer lets an
        // app do it; this method never calls the callback, so no result is reported through it.
        if (!adapter.isEnabled() && !adapter.enable())
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

}
