/*
 * Edit text that shows a clear icon in its right compound drawable slot while it has text, and
 * empties itself when a touch ends on that icon. Focus changes and text edits both toggle the icon
 * through setClearIconVisible. onTouchEvent checks whether the right slot is filled, so that slot
 * doubles as the visibility state.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.syvofen.tenet.R;

/**
 * 自定义的EditText组件
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    // 获取右边清除按钮的资源图标
    public final void initClearIcon() {
        // Index 2 is the right drawable; one set in the layout takes precedence over the default
        // icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null){
            clearIcon = getResources().getDrawable(R.mipmap.clear_button);
        }
        // setCompoundDrawables needs explicit bounds, so the icon is sized once to its intrinsic
        // dimensions.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 默认设置清除按钮为隐藏
        setClearIconVisible(false);
        // 设置焦点改变监听
        setOnFocusChangeListener(this);
        // 设置输入内容变化监听
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Regaining focus restores the icon only if text is present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText, so clearing the text hides the icon. Typing shows
        // it even without focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    // 设置清除按钮是否显示
    public void setClearIconVisible(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    // 手指在清除按钮区域抬起时清空内容
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is an icon-wide band ending at the right padding. For example,
                // width 600, padding 20 and a 48 px icon give x between 532 and 580. The vertical
                // position is not checked.
                boolean touch = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touch) {
                    this.setText("");
                }
            }
        }
        // The event still reaches EditText, so cursor and focus handling run as usual.
        return super.onTouchEvent(event);
    }
}
