/*
 * Owns one KeyboardView and, once attach is called, an InputController that links it to an
 * InputView; attach must come before getController. Selecting a cell in the InputView shows the
 * keyboard by adding it to the bottom of the dialog window's content frame. dismiss takes the
 * keyboard out again, and isShown judges by whether it has a parent and is visible.
 */
package lib.app.common.core.widget.plate;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

/**
 * A plate keyboard shown at the bottom of a dialog's window while a cell of its InputView is
 * selected.
 */
public class KeyboardController {
    /**
     * Created once in the constructor and reused; show and dismiss only move it in and out of a
     * parent.
     */
    public final KeyboardView keyboardView;
    public InputController controller;
    public InputView inputView;

    public KeyboardController(Context context) {
        keyboardView = new KeyboardView(context);
    }

    public KeyboardView getKeyboardEngine() {
        return keyboardView;
    }

    /**
     * Valid only after attach.
     */
    public InputController getController() {
        // Null until attach, so an earlier call fails at once with a message rather than with a
        // null pointer later.
        if (controller == null) {
            throw new IllegalStateException("Call attach(InputView, Dialog) first");
        }
        return controller;
    }

    /**
     * Selecting a cell of inputView shows the keyboard in dialog's window.
     */
    public void attach(InputView inputView, final Dialog dialog) {
        this.inputView = inputView;
        controller = new InputController(new KeyboardInputController(keyboardView, inputView));
        inputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                // With a null dialog, selecting a cell shows nothing; the keyboard can then be
                // shown only through show(Window).
                if (dialog != null) {
                    show(dialog.getWindow());
                }
            }
        });
    }

    public void show(Window window) {
        // Returning when already shown avoids adding the keyboard again while it still sits in the
        // content frame.
        if (isShown() || window == null || !keyboardView.isEnabled()) {
            return;
        }
        FrameLayout content = window.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Full width, its own height, pinned to the bottom of the content frame over the dialog's
        // layout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(keyboardView, lp);
        // Selecting the first cell when none is selected gives typing a target; its selection
        // callback calls show again, which returns at once because the keyboard is already shown.
        if (inputView != null && inputView.getSelectedIndex() < 0) {
            inputView.performFirstFieldView();
        }
    }

    public void dismiss(Window window) {
        if (keyboardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) keyboardView.getParent()).removeView(keyboardView);
        }
    }

    public boolean isShown() {
        // Both a parent and VISIBLE are needed; dismiss clears the parent.
        return keyboardView.getParent() != null && keyboardView.getVisibility() == View.VISIBLE;
    }
}
