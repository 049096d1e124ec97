/*
 * Full-width pop-up that sizes its height to a keyboard view inflated from a layout and opens with
 * a custom animation style.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvofen.tenet.R;

public class KeyboardPopupWindow extends PopupWindow {
    public KeyboardView keyboardView;

    public KeyboardPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable and focusable together with the transparent color-0 background below
        // let the window respond to touches outside it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_car_no_keyboard, null, false);
        // Kept in a field so callers can set the keyboard and its listener through
        // getKeyboardView.
        keyboardView = view.findViewById(R.id.keyboardView);

        setContentView(view);

        setAnimationStyle(R.style.PopKeyboardStyle);
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }


}
