/*
 * View contract for a pass code screen: an error, the content state, or a QR code built from a
 * string.
 */
package app.passcode.callback;

public interface PasscodeView {
    void showError(String message);
    void showContent();
    void showQrCode(String code);
}
