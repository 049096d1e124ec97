/*
 * Receives either a payment URL or a failure message from the helper.
 */
package app.payment.parking;

public interface PaymentCallback {
    void onSuccess(String payUrl);
    void onFailure(String message);
}
