/* Stand-in for the parkingwang vehicle keyboard (com.parkingwang.keyboard.view.InputView): a row of
 * plate-number cells (7, or 8 for a new-energy plate); one cell is selected at a time and receives
 * the next character typed on the keyboard. */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {

    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    private static final int MAX_FIELDS = 8;

    private final TextView[] mFields = new TextView[MAX_FIELDS];
    private final List<OnFieldViewSelectedListener> mSelectedListeners = new ArrayList<>();
    private boolean m8thVisible;
    private int mSelected = -1;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < MAX_FIELDS; i++) {
            final int index = i;
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextSize(18);
            field.setTextColor(Color.BLACK);
            field.setPadding(0, pad, 0, pad);
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(index);
                }
            });
            mFields[i] = field;
            addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        set8thVisibility(false);
        refreshBackgrounds();
    }

    public void addOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        mSelectedListeners.add(listener);
    }

    private int fieldCount() {
        return m8thVisible ? MAX_FIELDS : MAX_FIELDS - 1;
    }

    /** Shows or hides the 8th cell (new-energy plates have 8 characters). */
    public void set8thVisibility(boolean visible) {
        m8thVisible = visible;
        mFields[MAX_FIELDS - 1].setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            mFields[MAX_FIELDS - 1].setText("");
            if (mSelected == MAX_FIELDS - 1) setSelected(MAX_FIELDS - 2);
        }
    }

    public boolean is8thVisible() {
        return m8thVisible;
    }

    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fieldCount(); i++) sb.append(mFields[i].getText());
        return sb.toString();
    }

    public void updateNumber(String number) {
        String value = number == null ? "" : number;
        if (value.length() > MAX_FIELDS - 1 && !m8thVisible) set8thVisibility(true);
        for (int i = 0; i < MAX_FIELDS; i++) {
            mFields[i].setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
        }
        setSelected(Math.min(value.length(), fieldCount() - 1));
    }

    /** Every visible cell is filled. */
    public boolean isCompleted() {
        for (int i = 0; i < fieldCount(); i++) {
            if (mFields[i].getText().length() == 0) return false;
        }
        return true;
    }

    public int getSelectedIndex() {
        return mSelected;
    }

    public boolean isLastFieldViewSelected() {
        return mSelected == fieldCount() - 1;
    }

    public void setSelected(int index) {
        if (index < 0 || index >= fieldCount()) return;
        mSelected = index;
        refreshBackgrounds();
        for (OnFieldViewSelectedListener listener : mSelectedListeners) listener.onSelectedAt(index);
    }

    /** Selects the first empty cell (or the last cell when all are filled). */
    public void performFirstFieldView() {
        for (int i = 0; i < fieldCount(); i++) {
            if (mFields[i].getText().length() == 0) {
                setSelected(i);
                return;
            }
        }
        setSelected(fieldCount() - 1);
    }

    /** Puts the character into the selected cell and moves on to the next one. */
    public void setTextToSelected(String text) {
        if (mSelected < 0) performFirstFieldView();
        mFields[mSelected].setText(text);
        if (mSelected < fieldCount() - 1) setSelected(mSelected + 1);
    }

    /** Clears the selected cell, or the one before it when the selected cell is already empty. */
    public void removeLastCharOfNumber() {
        if (mSelected < 0) return;
        if (mFields[mSelected].getText().length() == 0 && mSelected > 0) setSelected(mSelected - 1);
        mFields[mSelected].setText("");
    }

    private void refreshBackgrounds() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < MAX_FIELDS; i++) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke((int) Math.max(1, density), i == mSelected ? 0xFF418AF9 : 0xFFCCCCCC);
            mFields[i].setBackground(bg);
        }
    }
}
