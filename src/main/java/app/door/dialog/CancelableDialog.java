/*
 * Builds a themed dialog whose configure call sets the content view and applies one cancelable
 * flag to both outside touches and cancellation. It then installs one of two back-key listeners
 * and shows the dialog if it is not already visible. The cancel listener cancels on a back press,
 * while the block listener consumes it so the dialog stays open.
 */
package app.door.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class CancelableDialog extends Dialog {
    /**
     * 是否可以被返回键关闭
     */
    public DialogInterface.OnKeyListener cancelOnBackKey = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only back events with repeat count 0 are handled; repeats from a held key return
            // false and are passed on to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (dialog != null) {
                    dialog.cancel();
                }
                return true;
            } else {
                return false;
            }
        }
    };
    /**
     * 拦截返回键，不关闭对话框
     */
    public DialogInterface.OnKeyListener blockBackKey = (dialog, keyCode, event) -> {
        // Returning true marks the back event as consumed, so the dialog's default back handling,
        // which would cancel it, does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        } else {
            return false;
        }
    };

    public CancelableDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param cancelable true，点击空白处以及返回键都会导致取消，该对话框将被取消。 false，点击空白处以及返回键都不可以被取消。
     */
    public void configure(Context context, View view, boolean cancelable, ViewGroup.LayoutParams contentLayoutParams) {
        setContentView(view, contentLayoutParams);

        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        // setCancelable alone governs the default back behaviour; the listener chosen here
        // overrides it by consuming the event either way.
        if (true == cancelable)
            setOnKeyListener(cancelOnBackKey);
        else
            setOnKeyListener(blockBackKey);

        // Because show is guarded, configure can be called again on a visible dialog to change its
        // content and back-key behaviour without showing it twice.
        if (!isShowing()) {
            show();
        }
    }
}
