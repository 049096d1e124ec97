/*
 * Treats location as on when the GPS provider is enabled, and turns it on by sending the user to
 * the system location settings.
 */
package app.permission.gate;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import app.permission.callback.PermissionCallback;

public class LocationGate extends DeviceGate {

    @Override
    public boolean isEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Only opens the settings screen and never calls the callback, so the outcome is known only by
     * calling isEnabled again.
     */
    @Override
    public void enable(Context context, PermissionCallback callback) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
