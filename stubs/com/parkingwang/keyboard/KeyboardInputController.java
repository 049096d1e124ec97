/* Stand-in for the parkingwang vehicle keyboard (com.parkingwang.keyboard.KeyboardInputController):
 * connects a KeyboardView to an InputView: typed keys fill the selected cell, delete clears it, the
 * keys follow the selected cell, the lock-type proxy switches between normal and new-energy plates,
 * and listeners hear of each change and of completion. */
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    /** A control (e.g. a label) that shows and switches the plate type. */
    public interface LockNewEnergyProxy {
        void onNumberTypeChanged(boolean isNewEnergyType);

        void setOnClickListener(View.OnClickListener listener);
    }

    private static final String TAG = "KeyboardInputController";

    private final KeyboardView mKeyboardView;
    private final InputView mInputView;
    private final List<OnInputChangedListener> mListeners = new ArrayList<>();
    private LockNewEnergyProxy mLockProxy;
    private boolean mDebugEnabled;
    private boolean mSwitchVerify = true;

    public KeyboardInputController(KeyboardView keyboardView, InputView inputView) {
        mKeyboardView = keyboardView;
        mInputView = inputView;
        mInputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                mKeyboardView.update(index, mInputView.is8thVisible() ? 8 : 7);
            }
        });
        mKeyboardView.addKeyboardChangedListener(new KeyboardView.OnKeyboardChangedListener() {
            @Override
            public void onTextKey(String text) {
                boolean wasLast = mInputView.isLastFieldViewSelected();
                mInputView.setTextToSelected(text);
                notifyChanged(wasLast);
            }

            @Override
            public void onDeleteKey() {
                mInputView.removeLastCharOfNumber();
                notifyChanged(false);
            }
        });
    }

    private void notifyChanged(boolean typedLast) {
        String number = mInputView.getNumber();
        boolean completed = mInputView.isCompleted();
        if (mDebugEnabled) Log.d(TAG, "number=" + number + ", completed=" + completed);
        for (OnInputChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onChanged(number, completed);
        }
        if (completed && typedLast) {
            for (OnInputChangedListener listener : new ArrayList<>(mListeners)) {
                listener.onCompleted(number, false);
            }
        }
    }

    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        mDebugEnabled = debugEnabled;
        return this;
    }

    /** Whether switching to a new-energy plate first checks the number typed so far. */
    public KeyboardInputController setSwitchVerify(boolean verify) {
        mSwitchVerify = verify;
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(LockNewEnergyProxy proxy) {
        mLockProxy = proxy;
        proxy.onNumberTypeChanged(mInputView.is8thVisible());
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toNewEnergy = !mInputView.is8thVisible();
                if (toNewEnergy && mSwitchVerify && mInputView.getNumber().length() > 0
                        && !isNewEnergyPrefix(mInputView.getNumber())) {
                    return;
                }
                mInputView.set8thVisibility(toNewEnergy);
                mInputView.performFirstFieldView();
                mLockProxy.onNumberTypeChanged(toNewEnergy);
            }
        });
        return this;
    }

    /** A new-energy plate starts with a province and a letter. */
    private static boolean isNewEnergyPrefix(String number) {
        return number.length() < 2 || Character.isLetter(number.charAt(1));
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        mListeners.add(listener);
        return this;
    }

    public KeyboardInputController removeOnInputChangedListener(OnInputChangedListener listener) {
        mListeners.remove(listener);
        return this;
    }

    public void updateNumber(String number) {
        mInputView.updateNumber(number);
        if (mLockProxy != null) mLockProxy.onNumberTypeChanged(mInputView.is8thVisible());
    }
}
