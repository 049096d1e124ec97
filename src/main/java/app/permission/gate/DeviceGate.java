/*
 * Contract for a device feature: isEnabled tests its state and enable tries to turn it on.
 */
package app.permission.gate;

import android.content.Context;

import app.permission.callback.PermissionCallback;

public abstract class DeviceGate {

    public abstract boolean isEnabled(Context context);

    public abstract void enable(Context context, PermissionCallback callback);
}
