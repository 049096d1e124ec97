/*
 * Applies a length filter to an EditText, or attaches TextWatchers that hide the keyboard or show
 * a live character count. A null EditText is ignored. Each call to hideKeyboardWhenFull or
 * bindCountText adds one more watcher, so calling either twice on the same field stacks listeners.
 */
package app.util2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框相关的工具
 */
public class EditTextUtils {

    // 限制输入框最多可输入的字符数
    public static void setMaxLength(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        // setFilters replaces the whole filter array, so any filters set earlier are dropped.
        editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
    }

    // 输入内容（去掉空格后）达到指定长度时收起软键盘
    public static void hideKeyboardWhenFull(final EditText editText, final int length) {

        if (editText == null) {
            return;
        }


        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ends are trimmed and every inner space is removed, so "ab cd" counts as 4. Tabs
                // inside the text still count.
                String str = s.toString().trim().replace(" ", "");


                // The check runs after every edit, so the keyboard toggle fires again on each
                // change while the length stays at or above the limit.
                if (str.length() >= length) {

                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }


    // 在textView中显示输入的字数，无内容时隐藏
    public static void bindCountText(final EditText editText, final TextView textView, final int resId) {

        // Only editText is checked here. textView and resId are first used inside the listener.
        if (editText == null) {
            return;
        }


        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    textView.setVisibility(View.VISIBLE);
                    // The raw length, spaces included, is passed as the format argument of the
                    // string resource. For example, a resource of "%d/100" shows "5/100" after
                    // five characters.
                    textView.setText(textView.getContext().getString(resId, s.length()));
                } else {
                    textView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


}
