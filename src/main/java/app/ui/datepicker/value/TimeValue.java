/*
 * Splits epoch milliseconds into final calendar fields once, at construction, in the default time
 * zone of Calendar.getInstance.
 */
package app.ui.datepicker.value;

import java.util.Calendar;

/**
 * A point in time split into the fields the wheels show. month is 1-based (1 = January).
 */
public class TimeValue {
    public final long millis;
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    public TimeValue(long millis) {
        this.millis = millis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to keep the 1-based month that DateModel
        // expects.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY gives 0..23, which matches DateModel's default hour range.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
