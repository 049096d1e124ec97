/*
 * Verification-code screen: progress, toast dismissal, and send success or error messages.
 */
package h.s.a.l.feedback.view;

public interface VerifyCodeView {
    void showProgress();

    void dismissToasts();

    void showSendSuccess(String msg);

    void showSendError(String msg);
}
