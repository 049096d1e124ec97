package app.dialog;

import com.kongzue.dialogx.dialogs.PopTip;

/**
 * Toast shortcuts, taking either a string resource id or text.
 */
public class ToastUtil {
    public static void showToast(int messageId) {
        PopTip.show(messageId);
    }

    public static void showToastText(String messageText) {
        PopTip.show(messageText);
    }

    /** Other names the callers use; they hand on to the two above. */
    public static void show(String messageText) {
        showToastText(messageText);
    }

    public static void cancel(int messageId) {
        showToast(messageId);
    }
}
