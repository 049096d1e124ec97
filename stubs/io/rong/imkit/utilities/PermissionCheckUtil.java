/* Stand-in for RongCloud IMKit (io.rong.imkit.utilities.PermissionCheckUtil): true when every
 * permission is granted; otherwise asks for the missing ones and returns false. */
package io.rong.imkit.utilities;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {

    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    public static boolean checkPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
        return false;
    }
}
