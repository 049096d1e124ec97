/*
 * Framework NumberPicker that can take a displayed list shorter than its current range. Its
 * overrides clear the old list, shrink the range to fit, and then set the new one, and a wrapper
 * passes this subclass to its own listener type.
 */
package com.meltevel.community.common.weiget.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Framework NumberPicker whose displayed values may be replaced by a list of another length
 * (the stock widget requires the new list to cover the old range first), with a listener typed on
 * this class.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the shown texts; when the list is shorter than the current range, the range is cut to
     * the list's length first.
     */
    @Override
    public void setDisplayedValues(String[] displayedValues) {
        // Example: with range 1 to 31 and a 28-entry list, 28 is less than 31, so max becomes 1 +
        // 28 - 1 = 28 before the list is set. Null, empty or long enough lists go straight
        // through.
        if (displayedValues != null && displayedValues.length > 0
                && displayedValues.length < getMaxValue() - getMinValue() + 1) {
            // Clearing the old list first means the maximum changes while no displayed values are
            // attached, and the new list then meets a range that matches its length.
            super.setDisplayedValues(null);
            super.setMaxValue(getMinValue() + displayedValues.length - 1);
        }
        super.setDisplayedValues(displayedValues);
    }

    /**
     * Sets the lower bound; with dropDisplayed the displayed values are cleared first, so a bound
     * that no longer fits them cannot fail.
     */
    public void setMinValue(int minValue, boolean dropDisplayed) {
        String[] displayed = getDisplayedValues();
        // Example: with max 31, a 28-entry list and a new min of 0, the range would be 32, so the
        // list is cleared, min becomes 0, and the list is set again.
        if (dropDisplayed && displayed != null && displayed.length < getMaxValue() - minValue + 1) {
            super.setDisplayedValues(null);
            super.setMinValue(minValue);
            // Calls the override above rather than super, so max is cut to 0 + 28 - 1 = 27 to fit
            // the restored list.
            setDisplayedValues(displayed);
            return;
        }
        // Without dropDisplayed, or when the list still covers the range, the minimum is set
        // plainly.
        super.setMinValue(minValue);
    }

    /**
     * Sets the upper bound; with dropDisplayed the displayed values are kept only if they still
     * cover the new range, otherwise cleared.
     */
    public void setMaxValue(int maxValue, boolean dropDisplayed) {
        String[] displayed = getDisplayedValues();
        // Unlike setMinValue, the list is not restored. Example: with min 1, a 28-entry list and
        // max 31, the list is dropped and plain numbers show.
        if (dropDisplayed && displayed != null && displayed.length < maxValue - getMinValue() + 1) {
            super.setDisplayedValues(null);
        }
        super.setMaxValue(maxValue);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        if (listener == null) {
            // A null listener removes the framework listener entirely.
            super.setOnValueChangedListener(null);
            return;
        }
        super.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                // Passes this subclass instance. It is the same object as the framework's picker
                // argument.
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
