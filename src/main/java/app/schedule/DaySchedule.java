/*
 * Holds one day as a millisecond timestamp together with its list of time slots, and turns a list
 * of days into display strings.
 */
package app.schedule;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc  : 天维度的日程
 * </pre>
 */
public class DaySchedule {
    /**
     * 时间戳，单位ms
     */
    public long timeMillis;
    /**
     * 日程列表
     */
    public List<TimeSlot> slots;

    public long getTimeMillis() {
        return timeMillis;
    }

    public DaySchedule() {
    }

    public DaySchedule(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public List<TimeSlot> getSlots() {
        return slots;
    }

    public void setSlots(List<TimeSlot> slots) {
        this.slots = slots;
    }

    /**
     * Returns one string per entry, in input order, using the pattern yyyy-MM-dd E and ignoring
     * slots. A null or empty list gives an empty list, and a null entry throws
     * NullPointerException.
     */
    public static List<String> formatDates(List<DaySchedule> schedules) {
        List<String> list = new ArrayList<>();
        if (schedules == null || schedules.isEmpty()) return list;

        Calendar calendar = Calendar.getInstance();
        for (DaySchedule item : schedules) {
            calendar.setTimeInMillis(item.getTimeMillis());
            Date date = calendar.getTime();
            String format = DateUtils.format(date, "yyyy-MM-dd E");
            list.add(format);
        }
        return list;
    }
}
