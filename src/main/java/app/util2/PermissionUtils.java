/*
 * Wraps AndroidUtilCode's permission request in a small builder: permission() captures the names,
 * callback() stores the listener, and request() starts the library request and relays its
 * FullCallback results to that listener. The relay reads the callback field when results arrive,
 * not when request is called, so the listener in place at that moment is the one told.
 */
package app.util2;

import java.util.List;

/**
 * Checks and requests runtime permissions through AndroidUtilCode's PermissionUtils.
 */
public final class PermissionUtils {

    private final String[] permissions;
    /**
     * Optional; when it is null the outcome of request is dropped without error.
     */
    private PermissionRequestCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * True when every permission is granted.
     */
    public static boolean isGranted(String... permissions) {
        // Fully qualified because this class shares the library class's simple name; the check
        // itself is done by the library.
        return com.blankj.utilcode.util.PermissionUtils.isGranted(permissions);
    }

    /**
     * Starts a request for the permissions; set the callback, then call request.
     */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(PermissionRequestCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Asks the user for the permissions not yet granted and reports the outcome to the callback.
     */
    public void request() {
        // Each call builds a new library request from the stored names, so calling request twice
        // starts two separate requests.
        com.blankj.utilcode.util.PermissionUtils.permission(permissions)
                .callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        if (callback != null) {
                            callback.onGranted(granted);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (callback != null) {
                            callback.onDenied(deniedForever, denied);
                        }
                    }
                })
                .request();
    }

    /**
     * The outcome of a request. onDenied gets the permanently refused permissions first, then the
     * ones refused this time.
     */
    public interface PermissionRequestCallback {

        void onGranted(List<String> granted);

        void onDenied(List<String> deniedForever, List<String> denied);
    }
}
