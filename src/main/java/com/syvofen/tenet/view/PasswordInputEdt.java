/*
 * EditText limited to LENGTH characters that draws its own row of boxes with one character in
 * each. A text watcher passes the text to the listener each time an edit leaves it exactly LENGTH
 * characters long.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code input of six boxes. Once all boxes are filled the listener receives the text.
 */
public class PasswordInputEdt extends AppCompatEditText {
    public static final int LENGTH = 6;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnInputOverListener onInputOverListener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces any filters set in XML. Characters typed past six are dropped, so the text
        // never exceeds LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The cursor is hidden because onDraw draws the boxes instead of the normal text.
        setCursorVisible(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(0xFFCCCCCC);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves six characters. For example, deleting one digit
                // and typing it again calls the listener a second time.
                if (s.length() == LENGTH && onInputOverListener != null) {
                    onInputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    public void setOnInputOverListener(OnInputOverListener listener) {
        this.onInputOverListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws the boxes and one character centred in each instead of the plain edit text.
        float boxWidth = getWidth() / (float) LENGTH;
        // Size and colour follow the EditText's own attributes, so XML styling still applies to
        // the drawn digits.
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        // Centres the glyphs vertically. For example, with an ascent of -30 and a descent of 8 the
        // baseline sits 11 px below the middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < LENGTH; i++) {
            // Each box is inset by one pixel on every side, leaving a two-pixel gap between
            // neighbours. super.onDraw is never called, so only these boxes and characters appear.
            canvas.drawRect(boxWidth * i + 1, 1, boxWidth * (i + 1) - 1, getHeight() - 1, boxPaint);
            if (i < length) {
                // Each character is centred horizontally in its own box, and empty boxes are drawn
                // without text.
                canvas.drawText(String.valueOf(text.charAt(i)), boxWidth * i + boxWidth / 2, baseline, textPaint);
            }
        }
    }

    public interface OnInputOverListener {
        void onInputOver(String text);
    }
}
