/*
 * Works out each wheel's lowest and highest value from the values already chosen on the wheels
 * above it. A getMin or getMax method narrows a range only when the matching isMin or isMax check
 * says every higher level sits on the bound. Those checks call one another, so the test cascades
 * from year down to minute. Without minDate or endDate the ranges fall back to startYear..endYear,
 * 1..12, the month's length, 0..23 and 0..59.
 */
package app.ui.datepicker.model;

import java.util.Calendar;

import app.ui.datepicker.config.WheelDatePickerConfig;
import app.ui.datepicker.value.TimeValue;

/**
 * Ranges of each wheel of a WheelDatePicker, from the config's minimum and end dates. month is
 * 1-based. A range is narrowed only where every level above it sits at the minimum (or end) date.
 */
public class DateModel {
    public final WheelDatePickerConfig config;
    public final TimeValue currentDate;

    public DateModel(WheelDatePickerConfig config) {
        this.config = config;
        // When startDate is null the current time is read once, at construction; it does not move
        // afterwards.
        this.currentDate = config.startDate != null ? config.startDate
                : new TimeValue(System.currentTimeMillis());
    }

    public TimeValue getCurrentDate() {
        return currentDate;
    }

    public int getMinYear() {
        return config.minDate != null ? config.minDate.year : config.startYear;
    }

    public int getMaxYear() {
        return config.endDate != null ? config.endDate.year : config.endYear;
    }

    /**
     * Without minDate this compares the year with startYear, but getMinMonth checks minDate first,
     * so no narrowing follows from it.
     */
    public boolean isMinYear(int year) {
        return year == getMinYear();
    }

    public boolean isMaxYear(int year) {
        return year == getMaxYear();
    }

    /**
     * With minDate at month 5, day 20, 10:30: in the minimum year months start at 5; in month 5
     * days start at 20; on day 20 hours start at 10; at hour 10 minutes start at 30. In month 6
     * days start at 1 again.
     */
    public int getMinMonth(int year) {
        return config.minDate != null && isMinYear(year) ? config.minDate.month : 1;
    }

    public int getMaxMonth(int year) {
        return config.endDate != null && isMaxYear(year) ? config.endDate.month : 12;
    }

    public boolean isMinMonth(int year, int month) {
        return isMinYear(year) && month == getMinMonth(year);
    }

    public boolean isMaxMonth(int year, int month) {
        return isMaxYear(year) && month == getMaxMonth(year);
    }

    public int getMinDay(int year, int month) {
        return config.minDate != null && isMinMonth(year, month) ? config.minDate.day : 1;
    }

    public int getMaxDay(int year, int month) {
        if (config.endDate != null && isMaxMonth(year, month)) {
            return config.endDate.day;
        }
        // clear() resets the calendar's day first, so the current day cannot push a short month
        // into the next one before the maximum is read. February of a leap year yields 29.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Converts the 1-based month to Calendar's 0-based month.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public boolean isMinDay(int year, int month, int day) {
        return isMinMonth(year, month) && day == getMinDay(year, month);
    }

    public boolean isMaxDay(int year, int month, int day) {
        return isMaxMonth(year, month) && day == getMaxDay(year, month);
    }

    public int getMinHour(int year, int month, int day) {
        return config.minDate != null && isMinDay(year, month, day) ? config.minDate.hour : 0;
    }

    public int getMaxHour(int year, int month, int day) {
        return config.endDate != null && isMaxDay(year, month, day) ? config.endDate.hour : 23;
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return isMinDay(year, month, day) && hour == getMinHour(year, month, day);
    }

    public boolean isMaxHour(int year, int month, int day, int hour) {
        return isMaxDay(year, month, day) && hour == getMaxHour(year, month, day);
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        return config.minDate != null && isMinHour(year, month, day, hour) ? config.minDate.minute : 0;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        return config.endDate != null && isMaxHour(year, month, day, hour) ? config.endDate.minute : 59;
    }
}
