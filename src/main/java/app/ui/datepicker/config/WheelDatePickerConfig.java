/*
 * Plain mutable settings read by the date picker pieces. DateModel reads the dates and year
 * bounds, and WheelDateAdapter reads unitSuffix. Defaults give all wheels, cyclic wheels and years
 * 1970..2100.
 */
package app.ui.datepicker.config;

import app.ui.datepicker.listener.OnDateChangedListener;
import app.ui.datepicker.listener.OnDateSetListener;
import app.ui.datepicker.value.TimeValue;

import com.meltevel.community.common.weiget.date.data.Type;

/**
 * Settings of a WheelDatePicker.
 */
public class WheelDatePickerConfig {
    /** Which wheels are shown. */
    public Type type = Type.ALL;
    /** Whether the wheels wrap around from the last item to the first. */
    public boolean cyclic = true;
    /**
     * Receives date changes as the picker dispatches them, as opposed to the confirmed date in
     * callback.
     */
    public OnDateChangedListener listener;
    /** Receives the date when the picker is confirmed. */
    public OnDateSetListener callback;
    /** Text colours of the other items and of the selected one. */
    public int normalTextColor = 0xFFAAAAAA;
    public int selectedTextColor = 0xFF333333;
    /** Date selected when the picker opens; now when null. */
    public TimeValue startDate;
    /** Earliest selectable date; without it the years start at startYear. */
    public TimeValue minDate;
    /** Latest selectable date; without it the years end at endYear. */
    public TimeValue endDate;
    /**
     * startYear and endYear are the year bounds DateModel uses when minDate or endDate is null.
     */
    public int startYear = 1970;
    public int endYear = 2100;
    /** Text shown after each wheel's numbers. */
    public String yearUnit = "年";
    public String monthUnit = "月";
    public String dayUnit = "日";
    public String hourUnit = "时";
    public String minuteUnit = "分";
    /** Titles of the wheels. */
    public String yearLabel;
    /**
     * Label fields default to null, unlike the unit fields, which all have defaults.
     */
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    /** Appended after every unit; empty by default. */
    public String unitSuffix = "";
}
