/*
 * Callback for start, stop and destroy lifecycle events.
 */
package app.ui.result;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}
