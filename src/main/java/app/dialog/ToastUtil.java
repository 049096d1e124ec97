package app.dialog;

import h.k.a.a.p_2;

/**
 * Toast shortcuts, taking either a string resource id or text.
 */
public class ToastUtil {
    public static void showToast(int messageId) {
        p_2.t0(messageId);
    }

    public static void showToastText(String messageText) {
        p_2.u0(messageText);
    }
}
