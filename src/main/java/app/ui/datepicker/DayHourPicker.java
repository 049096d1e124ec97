/*
 * Drives two NumberPickers that choose a one-hour slot within the next seven days and reports the
 * chosen range to a RangeSelectListener. The constructor builds the day list, fills the day
 * picker, preselects the day and hour matching initialTime when it is nonzero, and adds listeners
 * that keep selectedDay and selectedHour in step with the wheels. Changing the day rebuilds the
 * hour picker from that day's slots, keeping the hour index rather than the hour. confirm turns
 * the two indexes into start and end timestamps.
 */
package app.ui.datepicker;

import android.view.View;

import com.meltevel.community.R;
import com.meltevel.community.common.weiget.numberpicker.NumberPicker;

import app.listener.RangeSelectListener;
import app.schedule.DaySchedule;
import app.schedule.TimeSlot;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayHourPicker {

    public View view;
    public List<DaySchedule> days;
    public List<TimeSlot> hours;
    public NumberPicker dayPicker;
    public NumberPicker hourPicker;
    /**
     * Zero means no preset; any other value selects the day and hour it falls in when they are
     * offered.
     */
    public long initialTime;
    /**
     * Index into days.
     */
    public int selectedDay;
    /**
     * Index into hours, the slot list of the selected day.
     */
    public int selectedHour;
    public RangeSelectListener callback;

    public DayHourPicker(View root, long initialTime, RangeSelectListener callback) {
        this.view = root;
        this.initialTime = initialTime;
        this.callback = callback;
        setupPickers();
    }

    public final void buildDays() {
        Calendar calendar = Calendar.getInstance();
        // Rounds up to the next whole hour: at 14:35 the first slot starts at 15:00, and at 23:10
        // the hour add rolls into the next date at 00:00.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        days = new ArrayList<DaySchedule>();
        List<TimeSlot> slots;
        for (int t = 0; t < 7; t++) {
            // The first day starts at the rounded hour; each later day moves one date ahead and
            // starts at hour 0, so at 14:35 day 0 holds nine slots, 15 to 23, and days 1 to 6 hold
            // 24 each.
            if (days.size() > 0) {
                calendar.add(Calendar.DATE, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            }
            int startTime = calendar.get(Calendar.HOUR_OF_DAY);
            // The first day's timestamp carries its first slot hour, while later days are at
            // midnight; confirm only uses the date part of either.
            DaySchedule day = new DaySchedule(calendar.getTimeInMillis());
            slots = new ArrayList<TimeSlot>();
            for (int j = startTime; j < 24; j++) {
                TimeSlot slot = new TimeSlot();
                slot.setStartHour(j);
                // The last slot of a day ends at hour 0, which confirm moves to the next date.
                slot.setEndHour(j == 23 ? 0 : (j + 1));
                slots.add(slot);
            }
            day.setSlots(slots);
            days.add(day);
        }
    }

    public final void setupPickers() {
        buildDays();
        dayPicker = view.findViewById(R.id.numberPicker1);
        hourPicker = view.findViewById(R.id.numberPicker2);
        List<String> dayStrs = DaySchedule.formatDates(days);
        dayPicker.setVisibility(View.VISIBLE);
        dayPicker.setMinValue(0);
        // Seven days give the index range 0 to 6.
        dayPicker.setMaxValue(days.size() - 1);
        dayPicker.setDisplayedValues(dayStrs.toArray(new String[0]));

        // Matching compares against midnight, so only days after the first can match; a miss,
        // including any time on the first day or beyond the seven days, leaves selectedDay at 0.
        if (initialTime != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(initialTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i).getTimeMillis() == calendar.getTimeInMillis()) {
                    selectedDay = i;
                    break;
                }
            }
        }

        dayPicker.setValue(selectedDay);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = newVal;
                // restoreTime is false here so a manual day change keeps the current hour index
                // instead of jumping back to initialTime's hour.
                updateHours(selectedDay, false);
            }
        });

        // The first fill passes true so the hour of initialTime is looked up in the selected day's
        // slots.
        updateHours(selectedDay, true);

        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedHour = newVal;
            }
        });

    }

    public final void updateHours(int dayIndex, boolean restoreTime) {
        DaySchedule day = days.get(dayIndex);
        hours = day.getSlots();
        List<String> hourStrs = TimeSlot.formatRanges(hours);
        // The hour index carries over between days and is clamped to the new list: index 20 on a
        // day with nine slots becomes 8. Unclamped, index 3 (03:00) on a full day becomes 18:00 on
        // a day starting at 15.
        if (selectedHour >= hourStrs.size()) {
            selectedHour = hourStrs.size() - 1;
        }

        if (initialTime != 0 && restoreTime) {
            // The hour of initialTime, 0 to 23, is matched against slot start hours; if that day
            // has no such slot the index is left as it was.
            int currHour = Integer.parseInt(DateUtils.format(new Date(initialTime), "HH"));

            for (int i = 0; i < hours.size(); i++) {
                TimeSlot timeSlot = hours.get(i);
                if (timeSlot.getStartHour() == currHour) {
                    selectedHour = i;
                    break;
                }
            }
        }
        hourPicker.setDisplayedValues(hourStrs.toArray(new String[0]));
        hourPicker.setMinValue(0, true);
        hourPicker.setMaxValue(hourStrs.size() - 1, true);
        hourPicker.setValue(selectedHour);
        hourPicker.setWrapSelectorWheel(false);
    }

    public void confirm() {
        // Without a callback nothing is reported.
        if (callback != null) {
            // hours is the list updateHours last loaded for the selected day.
            TimeSlot slot = hours.get(selectedHour);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(days.get(selectedDay).getTimeMillis());
            // Start is the selected day's date at the slot's start hour. End reuses the same date
            // with the slot's end hour, moved to the next date when it does not follow the start.
            calendar.set(Calendar.HOUR_OF_DAY, slot.getStartHour());
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long startTime = calendar.getTimeInMillis();

            calendar.set(Calendar.HOUR_OF_DAY, slot.getEndHour());
            // For the 23 slot, end hour 0 is not after 23, so the end becomes 00:00 of the next
            // date, one hour after the start.
            if (slot.getEndHour() <= slot.getStartHour()) {
                calendar.add(Calendar.DATE, 1);
            }
            long endTime = calendar.getTimeInMillis();
            // The day and hour indexes are passed along with the timestamps.
            callback.onRangeSelected(startTime, endTime, selectedDay, selectedHour);
        }
    }


}
