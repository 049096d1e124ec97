/*
 * Hides the soft keyboard through InputMethodManager, using the window token of a focused view,
 * the activity's decor view or a given field.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Any view in the window carries the window's token, so the decor view works when
            // nothing has focus.
            view = activity.getWindow().getDecorView();
        }
        hide(view);
    }

    /**
     * Hides the keyboard that edits the given field.
     */
    public static void hideKeyboard(EditText editText) {
        if (editText != null) {
            hide(editText);
        }
    }

    private static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
