/*
 * Turns a wheel index into the text for the number min + index. The format string is applied
 * first, then the unit, then the config's unitSuffix if a config is set.
 */
package app.ui.datepicker.adapter;

import android.content.Context;

import app.ui.datepicker.config.WheelDatePickerConfig;

/**
 * Numbers min..max shown in a wheel, each formatted with format and followed by the unit.
 */
public class WheelDateAdapter {
    public final Context context;
    public final int min;
    public final int max;
    public final String format;
    public final String unit;
    public WheelDatePickerConfig config;

    public WheelDateAdapter(Context context, int min, int max, String format, String unit) {
        this.context = context;
        this.min = min;
        this.max = max;
        this.format = format;
        this.unit = unit;
    }

    public void setConfig(WheelDatePickerConfig config) {
        this.config = config;
    }

    public int getItemsCount() {
        // Inclusive range: min 1 and max 12 give 12 items; max below min gives 0.
        return Math.max(0, max - min + 1);
    }

    public String getItemText(int index) {
        // An out-of-range index returns "" instead of throwing, so an empty range shows blank
        // items.
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        // With format "%02d", min 1 and index 0, this gives "01"; unit "月" then makes it "01月".
        String text = String.format(format, min + index);
        if (unit != null) {
            text += unit;
        }
        // unitSuffix comes after the unit; the default "" adds nothing.
        if (config != null && config.unitSuffix != null) {
            text += config.unitSuffix;
        }
        return text;
    }
}
