/*
 * Registration page callbacks for code sent, registration done, and error messages to show.
 */
package app.contract;

public interface RegisterView {
    void onSendCodeSuccess();
    void showError(String errorMsg);
    void onRegisterSuccess();
}
