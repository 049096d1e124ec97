/*
 * Reports the outcome of a permission request as granted, denied or permanently denied lists.
 */
package app.permission.callback;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions);
    void onDenied(List<String> permissions);
    void onNeverAskAgain(List<String> permissions);
}
