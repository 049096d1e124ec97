/*
 * Shows a plate-entry keyboard in a full-width, content-high popup and swaps between two prebuilt
 * keyboards. The constructor builds both keyboards and a KeyboardView, and setKeyboardView
 * installs that view as the popup content. setKeyboardMode only picks which of the two prebuilt
 * keyboards the view shows, so switching modes never reloads a layout.
 */
package app.module.plate;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvofen.tenet.R;

/**
 * The plate keyboard of PlateEditText, shown in a popup at the bottom of the screen. In province
 * mode it offers the province abbreviations, otherwise digits and letters.
 */
public class KeyboardPopup extends PopupWindow {
    public KeyboardView keyboardView;
    public Keyboard provinceKeyboard;//省份缩写键盘
    public Keyboard numberLetterKeyboard;//数字字母混合键盘
    /**
     * Starts false, so a freshly built popup shows digits and letters until setKeyboardMode(true)
     * is called.
     */
    public boolean provinceMode;

    public KeyboardPopup(Context context) {
        super(context);
        provinceKeyboard = new Keyboard(context, R.xml.province_abbreviation);
        numberLetterKeyboard = new Keyboard(context, R.xml.number_or_letters);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the cells keep their focus while the keys are pressed.
        setFocusable(false);
        setOutsideTouchable(true);
        setKeyboardView(new KeyboardView(context, null));
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    /**
     * The view shows the keyboard of the current mode and becomes the popup's content.
     */
    public void setKeyboardView(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        setContentView(keyboardView);
        // Reapplies the stored mode, so a replacement view shows the same keyboard as the view it
        // replaces.
        setKeyboardMode(provinceMode);
    }

    /**
     * true shows the province abbreviations, false digits and letters.
     */
    public void setKeyboardMode(boolean provinceMode) {
        this.provinceMode = provinceMode;
        // Both keyboards are reused on every switch; a new layout file means changing the
        // constructor, not this method.
        keyboardView.setKeyboard(provinceMode ? provinceKeyboard : numberLetterKeyboard);
    }
}
