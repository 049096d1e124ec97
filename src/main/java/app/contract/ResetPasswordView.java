/*
 * Reset-password page callbacks for code sent, reset done, and error messages to show.
 */
package app.contract;

public interface ResetPasswordView {
    void onSendCodeSuccess();
    void onResetSuccess();
    void showError(String errorMsg);
}
