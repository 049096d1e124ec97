/*
 * Dialog without a title whose show overload sets the content, the layout params and whether it
 * can be cancelled, all in one call before showing.
 */
package app.core.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog showing a caller's content view with the caller's layout params.
 */
public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context, int themeResId) {
        super(context, themeResId);
        // Window features must be requested before any content is set, so this runs here in the
        // constructor, ahead of show's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Sets the content and whether back or an outside touch closes the dialog, then shows it,
     * unless the given activity is already finishing.
     */
    public void show(Context context, View contentView, boolean isCanCanceled,
                     ViewGroup.LayoutParams layoutParams) {
        // Skips showing over an activity that is finishing, since its window is going away;
        // contexts that are not activities are not checked.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Null params fall back to the plain setContentView.
        if (layoutParams != null) {
            setContentView(contentView, layoutParams);
        } else {
            setContentView(contentView);
        }
        setCancelable(isCanCanceled);
        setCanceledOnTouchOutside(isCanCanceled);
        show();
    }
}
