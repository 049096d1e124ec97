/*
 * Requests a verification code for the given phone number.
 */
package h.s.a.l.feedback.view;

public interface VerifyCodeSender {
    void sendCode(String phone);
}
