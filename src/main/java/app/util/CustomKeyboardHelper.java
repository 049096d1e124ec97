/*
 * Drives a popup custom keyboard for one EditText that is filled in one character at a time,
 * showing a different key layout depending on how many characters are already entered. The
 * constructor loads four Keyboard layouts, creates the popup and registers this object as the
 * field's focus, touch and text listener. Key presses arrive in keyActionListener and edit the
 * Editable, which fires afterTextChanged, which picks the next layout by text length. Gaining
 * focus and touching the field show the popup, and disableSystemInput keeps the system soft
 * keyboard from appearing alongside it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.keyboard.KeyboardPopupWindow;

import com.syvofen.tenet.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 自定义键盘帮助类
 */
public class CustomKeyboardHelper implements View.OnFocusChangeListener, View.OnTouchListener,
        TextWatcher {

    public Activity activity;
    public EditText editText;//当前正在操作的文本编辑框
    public KeyboardPopupWindow keyboardPopup;//自定义窗口，内包含当前键盘View
    /**
     * 返回键和隐藏键 Keyboard.KEYCODE_CANCEL = -3; Keyboard.KEYCODE_DONE = -4;
     */

    /**
     * 键盘
     */
    public Keyboard provinceKeyboard;   // 省份键盘
    public Keyboard onlyLettersKeyboard;  // 只有字母的键盘
    public Keyboard numberLetterKeyboard;  // 字母数字键盘
    public Keyboard numberOrLettersKeyboard;  // 字母数字键盘
    /**
     * Holds the last focus state seen by onFocusChange, which compares it with the new one so the
     * popup is shown only when focus is gained, not on every callback.
     */
    public boolean hasFocus;//editText是否拥有焦点
    /**
     * While this is false, showKeyboard only sets it to true instead of showing the popup, so one
     * show request is consumed unless setSkipShow(true) was called first.
     */
    public boolean skipShow;

    /**
     * 自定义键盘事件监听
     */
    public KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        public void swipeUp() {
        }

        public void swipeRight() {
        }

        public void swipeLeft() {
        }

        public void swipeDown() {
        }

        public void onText(CharSequence text) {
        }

        public void onRelease(int primaryCode) {
        }

        public void onPress(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // Insertions go at the selection start, so a selected range is not replaced.
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {// 回退
                if (editable != null && editable.length() > 0) {
                    // Backspace deletes one character only when the cursor is at the end; anywhere
                    // else it clears the whole field, so with "ABC" and the cursor at 1 the text
                    // becomes empty.
                    if (start == editable.length()) {
                        editable.delete(start - 1, start);
                    } else {
                        editable.clear();
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {// 隐藏
                if (isKeyboardShowing()) {
                    dismissKeyboard();
                }
            } else if (primaryCode == 21489 || primaryCode == 21490) {
                if (primaryCode == 21489) {
                    editable.insert(start, "军");
                } else {
                    editable.insert(start, "使");
                }
                switchKeyboard(2);
            } else if (primaryCode == Keyboard.KEYCODE_DONE) {//隐藏键盘
                dismissKeyboard();
            } else if (primaryCode == 91) {
                editable.insert(start, "港");
            } else if (primaryCode == 92) {
                editable.insert(start, "澳");
            } else if (primaryCode == 93) {
                editable.insert(start, "警");
            } else if (primaryCode == 94) {
                editable.insert(start, "学");
            } else if (primaryCode == 95) {
                editable.insert(start, "挂");
            } else if (primaryCode == 96) {
                editable.insert(start, "领");
            } else {
                // Any other code is inserted as the character with that value, so 65 inserts 'A'.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }
    };

    public CustomKeyboardHelper(Activity a, EditText et) {
        activity = a;
        editText = et;
        // Layouts, popup and listeners are all set up here, which replaces any focus or touch
        // listener already on the EditText.
        initKeyboards();
    }

    public final void initKeyboards() {
        provinceKeyboard = new Keyboard(activity, R.xml.province_abbreviation);
        numberOrLettersKeyboard = new Keyboard(activity, R.xml.number_or_letters);
        onlyLettersKeyboard = new Keyboard(activity, R.xml.only_letters);
        numberLetterKeyboard = new Keyboard(activity, R.xml.number_letter_excludespecial);
        keyboardPopup = new KeyboardPopupWindow(activity);
        // Starts on the province layout, which matches empty text.
        keyboardPopup.getKeyboardView().setKeyboard(provinceKeyboard);
        keyboardPopup.getKeyboardView().setEnabled(true);
        keyboardPopup.getKeyboardView().setPreviewEnabled(false);
        keyboardPopup.getKeyboardView().setOnKeyboardActionListener(keyActionListener);
        // 给这个文本编辑框添加焦点改变监听、触摸监听、文字改变监听
        editText.setOnFocusChangeListener(this);
        editText.setOnTouchListener(this);
        editText.addTextChangedListener(this);
    }

    /**
     * 自定义键盘是否正在显示
     */
    public boolean isKeyboardShowing() {
        return keyboardPopup.isShowing();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // Text length picks the next layout: 0 gives province, 1 gives letters only, 2 to 6 give
        // number-letter, and 7 or anything past 8 give number-or-letters. Reaching exactly 8 hides
        // the popup and returns before disableSystemInput.
        if (len == 8) {// 输入满8位，隐藏键盘
            dismissKeyboard();
            return;
        } else if (len <= 0) {
            switchKeyboard(1);
        } else if (len == 1) {
            switchKeyboard(2);
        } else if (len >= 2 && len <= 6) {
            switchKeyboard(3);
        } else if (len >= 7) {
            switchKeyboard(4);
        }
        // Runs after every edit except one that brings the length to 8.
        disableSystemInput();

    }

    /**
     * 切换键盘的样式
     */
    public void switchKeyboard(int index) {
        // Index 1 to 4 maps to the province, letters-only, number-letter and number-or-letters
        // layouts; any other index leaves the current layout in place.
        if (index == 1) {
            keyboardPopup.getKeyboardView().setKeyboard(provinceKeyboard);
        } else if (index == 2) {
            keyboardPopup.getKeyboardView().setKeyboard(onlyLettersKeyboard);
        } else if (index == 3) {
            keyboardPopup.getKeyboardView().setKeyboard(numberLetterKeyboard);
        } else if (index == 4) {
            keyboardPopup.getKeyboardView().setKeyboard(numberOrLettersKeyboard);
        }
    }

    public void dismissKeyboard() {
        keyboardPopup.dismiss();
    }

    /**
     * 兼容低版本系统屏蔽系统输入键盘
     */
    public void disableSystemInput() {
        String methodName = null;
        // Hides the system soft keyboard for the whole window, not just this field.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // API 16 and up, and API 14 to 15, expose the per-field switch under different names.
        // Below 14, methodName stays null and the field gets TYPE_NULL input instead.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName,
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false stops the EditText from opening the system keyboard when it gains
                // focus.
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                // A missing method falls back to TYPE_NULL; the other reflection errors are only
                // logged and leave the field's input unchanged.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSkipShow(boolean skipShow) {
        this.skipShow = skipShow;
    }

    /**
     * 显示自定义键盘
     */
    public void showKeyboard() {

        if (skipShow) {
            // 屏蔽系统输入法
            View view = activity.getCurrentFocus();
            if (view != null) {
                // Hides any system keyboard opened for the focused view before the popup appears
                // at the bottom of the decor view.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            keyboardPopup.showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
        } else {
            skipShow = true;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //当editText由没获得焦点，到得到焦点时，如果自定义键盘未显示，则显示键盘。
        if (!this.hasFocus && hasFocus) {
            // On gaining focus, the system keyboard is hidden from this field and the popup is
            // shown if it is not already visible.
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            if (!isKeyboardShowing()) {
                showKeyboard();
            }
        }
        // Stored only after the comparison above, which needs the old value.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // Uses the same length mapping as afterTextChanged, except that length 8 selects the
            // number-or-letters layout instead of hiding the popup.
            int len = editText.getText().length();
            if (len <= 0) {
                switchKeyboard(1);
            } else if (len == 1) {
                switchKeyboard(2);
            } else if (len >= 2 && len <= 6) {
                switchKeyboard(3);
            } else if (len >= 7) {
                switchKeyboard(4);
            }
            disableSystemInput();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //拦截touch事件，自定义键盘未显示时，弹出显示
        if (!isKeyboardShowing()) {
            showKeyboard();
        }
        // Returning false leaves the touch to the EditText, so cursor placement and focus handling
        // still happen.
        return false;
    }
}
