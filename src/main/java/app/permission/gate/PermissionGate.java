/*
 * Treats a group of runtime permissions as one gate. It counts as enabled when
 * PermissionUtils.isGranted returns true for the stored array. enable requests the array and
 * translates the PermissionUtils result into PermissionCallback calls.
 */
package app.permission.gate;

import android.annotation.SuppressLint;
import android.content.Context;

import app.permission.callback.PermissionCallback;
import app.util2.PermissionUtils;

import java.util.List;

public class PermissionGate extends DeviceGate {

    public String[] permissions;

    public PermissionGate(String[] permissions) {
        this.permissions = permissions;
    }


    @Override
    public boolean isEnabled(Context context) {
        return PermissionUtils.isGranted(permissions);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void enable(Context context, PermissionCallback callback) {
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.PermissionRequestCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        callback.onGranted(granted);
                    }

                    // Permanent denials take priority: if the never list has any entry, only
                    // onNeverAskAgain runs and the deny list is dropped. For example, a never list
                    // with one entry and a deny list with two give a single onNeverAskAgain call
                    // carrying that one entry. A null or empty never list sends the deny list to
                    // onDenied.
                    @Override
                    public void onDenied(List<String> never, List<String> deny) {
                        if (never != null && never.size() > 0) {
                            callback.onNeverAskAgain(never);
                        } else {
                            callback.onDenied(deny);
                        }
                    }
                }).request();
    }

}
