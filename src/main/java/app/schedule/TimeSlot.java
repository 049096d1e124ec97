/*
 * Pairs a start hour and an end hour of the day, and formats lists of such pairs as HH:mm-HH:mm
 * range strings.
 */
package app.schedule;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <pre>
 *     desc  : 时间段
 * </pre>
 */
public class TimeSlot {
    public int startHour;
    public int endHour;

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    /**
     * Reuses one Calendar set to the current time with minutes zeroed, so startHour 9 and endHour
     * 17 give 09:00-17:00. The default lenient Calendar rolls an hour of 24 over to the next day's
     * 00:00.
     */
    public static List<String> formatRanges(List<TimeSlot> ranges) {
        List<String> list = new ArrayList<>();
        if (ranges == null || ranges.isEmpty()) return list;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        for (TimeSlot item : ranges) {
            calendar.set(Calendar.HOUR_OF_DAY,item.getStartHour());
            String start = DateUtils.format(calendar.getTime(), "HH:mm");
            calendar.set(Calendar.HOUR_OF_DAY,item.getEndHour());
            String end = DateUtils.format(calendar.getTime(), "HH:mm");

            String format = String.format("%s-%s", start, end);
            list.add(format);
        }
        return list;
    }
}
