/*
 * Checks runtime permissions from API 23 on; below that, every permission counts as granted.
 * getRequiredPermissions supplies the fixed set of camera, audio, storage, network and Bluetooth
 * permissions that callers can pass to hasPermissions, which fails on the first missing one.
 */
package app.call;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.AppOpsManagerCompat;

public class PermissionUtil {
    public static boolean permissionsGranted;

    public static boolean hasPermissions(Context context, @NonNull String[] permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        // A null or empty array counts as granted.
        if (permissions == null || permissions.length == 0) return true;

        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }

        return true;
    }

    public static String[] getRequiredPermissions() {
        return new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
        };
    }

    public static boolean hasPermission(Context context, String permission) {
        // Permissions with no matching app-op (permissionToOp returns null, as for INTERNET) are
        // treated as granted without any check. Only permissions mapped to an op go through
        // checkCallingOrSelfPermission.
        String opName = AppOpsManagerCompat.permissionToOp(permission);
        if (opName == null) {
            return true;
        } else {
            int result = context.checkCallingOrSelfPermission(permission);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }
}
