/*
 * Lifecycle hooks for a work-order operation: start, finish, or error.
 */
package app.workorder.view;

public interface WorkOrderCallback {
    void onStart();
    void onFinish();
    void onError();
}
