/*
 * Phone-change screen: progress, toast dismissal, and success or error messages.
 */
package h.s.a.l.feedback.view;

public interface PhoneChangeView {
   void showProgress();

    void dismissToasts();

    void showChangeSuccess(String msg);

    void showChangeError(String msg);
}
