/* Stand-in for the parkingwang vehicle keyboard (com.parkingwang.keyboard.PopupKeyboard): a plate
 * keyboard that pops up at the bottom of the activity when its InputView is tapped and is dismissed
 * on request. */
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

public class PopupKeyboard {

    private final KeyboardView mKeyboardView;
    private KeyboardInputController mController;
    private InputView mInputView;

    public PopupKeyboard(Context context) {
        mKeyboardView = new KeyboardView(context);
    }

    public KeyboardView getKeyboardView() {
        return mKeyboardView;
    }

    public KeyboardInputController getController() {
        if (mController == null) {
            throw new IllegalStateException("Call attach(InputView, Activity) first");
        }
        return mController;
    }

    public void attach(InputView inputView, final Activity activity) {
        mInputView = inputView;
        mController = new KeyboardInputController(mKeyboardView, inputView);
        inputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                show(activity);
            }
        });
    }

    public void show(Activity activity) {
        if (isShown()) return;
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(mKeyboardView, lp);
        if (mInputView != null && mInputView.getSelectedIndex() < 0) mInputView.performFirstFieldView();
    }

    public void dismiss(Activity activity) {
        if (mKeyboardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mKeyboardView.getParent()).removeView(mKeyboardView);
        }
    }

    public boolean isShown() {
        return mKeyboardView.getParent() != null && mKeyboardView.getVisibility() == View.VISIBLE;
    }
}
