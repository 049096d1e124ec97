/*
 * View callbacks for the password-change outcome: success, or an error message.
 */
package app.contract;

public interface ChangePasswordView {
    void onChangeSuccess();
    void showError(String errMsg);
}
