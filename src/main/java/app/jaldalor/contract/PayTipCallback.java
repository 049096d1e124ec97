/*
 * Callback interface with one no-argument onConfirm method to implement.
 */
package app.jaldalor.contract;

public interface PayTipCallback {
    void onConfirm();
}
