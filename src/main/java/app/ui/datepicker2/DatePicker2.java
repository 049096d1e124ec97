/*
 * Wraps a wheel date picker built from one config object and turns the wheel's current selection
 * into epoch milliseconds. The Builder fills a single WheelDatePickerConfig through chained
 * setters, and build hands it with the host view to the constructor, which stores the config
 * before creating the WheelDatePicker. dispatchDate reads year, month, day, hour and minute from
 * the wheel, stores the result in timeMillis and tells the change listener. confirm runs the same
 * step and then passes the value to the set callback.
 */
package app.ui.datepicker2;

import android.view.View;

import app.ui.datepicker.WheelDatePicker;
import app.ui.datepicker.config.WheelDatePickerConfig;
import app.ui.datepicker.listener.OnDateChangedListener;
import app.ui.datepicker.listener.OnDateSetListener;
import app.ui.datepicker.value.TimeValue;

import com.meltevel.community.common.weiget.date.data.Type;

import java.util.Calendar;

public class DatePicker2 {
    public View view;
    public WheelDatePickerConfig settings;
    public WheelDatePicker wheelView;
    public long timeMillis;

    public DatePicker2(View view, WheelDatePickerConfig settings) {
        this.view = view;
        // This must run before createWheel, which passes the settings field to the
        // WheelDatePicker; in the other order the wheel would be built with null settings.
        setSettings(settings);
        createWheel();
    }

    public final void createWheel() {
        this.wheelView = new WheelDatePicker(view, settings);
    }

    public final void setSettings(WheelDatePickerConfig settings) {
        this.settings = settings;
    }

    public void dispatchDate() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so seconds and milliseconds end up at zero instead of keeping
        // the values of the moment getInstance was called.
        calendar.clear();
        calendar.set(Calendar.YEAR, wheelView.getSelectedYear());
        // The wheel's month is taken as 1-based while Calendar.MONTH is 0-based, so a wheel value
        // of 1 becomes Calendar month 0.
        calendar.set(Calendar.MONTH, wheelView.getSelectedMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, wheelView.getSelectedDay());
        calendar.set(Calendar.HOUR_OF_DAY, wheelView.getSelectedHour());
        calendar.set(Calendar.MINUTE, wheelView.getSelectedMinute());
        // The millis are computed in the default time zone of Calendar.getInstance.
        timeMillis = calendar.getTimeInMillis();
        // The listener is optional; timeMillis is updated whether or not one is set.
        if(settings.listener != null)
            settings.listener.onDateChanged(this, timeMillis);
    }

    /**
     * Takes the current selection as the confirmed date and hands it to the callback.
     */
    public void confirm() {
        // Recomputing first means the callback gets the current wheel selection even if nothing
        // was dispatched since the last change.
        dispatchDate();
        if (settings.callback != null) {
            settings.callback.onDateSet(this, timeMillis);
        }
    }

    /**
     * Every setter writes into the same config instance and returns the builder. build passes that
     * instance itself, so setter calls made on this builder after build still change the settings
     * object held by the built picker.
     */
    public static class Builder {
        public WheelDatePickerConfig settings = new WheelDatePickerConfig();

        public Builder() {}

        public DatePicker2 build(View view) {
            return new DatePicker2(view, settings);
        }

        public Builder setListener(OnDateChangedListener listener) {
            settings.listener = listener;
            return this;
        }

        public Builder setStartDate(long startDate) {
            settings.startDate = new TimeValue(startDate);
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            settings.cyclic = cyclic;
            return this;
        }

        public Builder setYearLabel(String label) {
            settings.yearLabel = label;
            return this;
        }

        public Builder setMonthLabel(String label) {
            settings.monthLabel = label;
            return this;
        }

        public Builder setEndDate(long endDate) {
            settings.endDate = new TimeValue(endDate);
            return this;
        }

        public Builder setMinDate(long minDate) {
            settings.minDate = new TimeValue(minDate);
            return this;
        }

        public Builder setDayLabel(String label) {
            settings.dayLabel = label;
            return this;
        }

        public Builder setHourLabel(String label) {
            settings.hourLabel = label;
            return this;
        }

        public Builder setType(Type type) {
            settings.type = type;
            return this;
        }

        public Builder setStartYear(int startYear) {
            settings.startYear = startYear;
            return this;
        }

        public Builder setEndYear(int endYear) {
            settings.endYear = endYear;
            return this;
        }

        public Builder setUnitSuffix(String unitSuffix) {
            settings.unitSuffix = unitSuffix;
            return this;
        }

        public Builder setCallback(OnDateSetListener callback) {
            settings.callback = callback;
            return this;
        }

        /**
         * These write the yearUnit, monthUnit, dayUnit, hourUnit and minuteUnit fields, which are
         * separate from the fields written by setYearLabel and the other label setters.
         */
        public Builder setYearText(String text) {
            settings.yearUnit = text;
            return this;
        }

        public Builder setMonthText(String text) {
            settings.monthUnit = text;
            return this;
        }

        public Builder setDayText(String text) {
            settings.dayUnit = text;
            return this;
        }

        public Builder setHourText(String text) {
            settings.hourUnit = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            settings.minuteUnit = text;
            return this;
        }

        /**
         * setCurrentMillis, setMinMillis and setMaxMillis only delegate to setStartDate,
         * setMinDate and setEndDate, so they overwrite the same fields.
         */
        public Builder setCurrentMillis(long millis) {
            return setStartDate(millis);
        }

        public Builder setMinMillis(long millis) {
            return setMinDate(millis);
        }

        public Builder setMaxMillis(long millis) {
            return setEndDate(millis);
        }

        public Builder setNormalTextColor(int color) {
            settings.normalTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            settings.selectedTextColor = color;
            return this;
        }
    }
}
