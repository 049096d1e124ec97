/*
 * Starts a change of phone number, confirmed by a verification code.
 */
package h.s.a.l.feedback.view;

public interface PhoneChanger {
    void changePhone(String phone,String verifyCode);
}
