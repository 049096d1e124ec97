/*
 * Drives up to five WheelViews for year, month, day, hour and minute, whose ranges come from a
 * DateModel built from the config. Each wheel's position is an offset from the minimum the model
 * allows given the selections above it, so every selected value is that minimum plus the current
 * item. Each wheel gets the refresh listeners for all wheels below it, and each refresh rebuilds
 * that wheel's adapter from the current selections above. init binds the views, hides the wheels
 * the config type leaves out, then sets the year and every lower wheel to the model's current date
 * from the top down.
 */
package app.ui.datepicker;

import android.content.Context;
import android.view.View;

import com.meltevel.community.R;
import com.meltevel.community.common.weiget.date.wheel.WheelView;

import app.ui.datepicker.adapter.WheelDateAdapter;
import app.ui.datepicker.config.WheelDatePickerConfig;
import app.ui.datepicker.listener.OnWheelChangedListener;
import app.ui.datepicker.model.DateModel;
import app.ui.datepicker.util.WheelViewUtil;

import java.util.Calendar;

/**
 * WheelDatePicker
 * <ul>
 * <strong>Attentions</strong>
 * <li>WheelDatePicker 仅仅显示年、月、日、时、分5个可选参数</li>
 * </ul>
 */
public class WheelDatePicker {

    public Context context;

    /**
     * Each adapter is replaced with a new one whenever its wheel's range is rebuilt.
     */
    public WheelDateAdapter yearAdapter;
    public WheelDateAdapter monthAdapter;
    public WheelDateAdapter dayAdapter;
    public WheelDateAdapter hourAdapter;
    public WheelDateAdapter minuteAdapter;

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;

    /**
     * Supplies the minimum and maximum for every unit and the date shown at start.
     */
    public DateModel model;
    public WheelDatePickerConfig config;

    /**
     * 年份选择时，联动月份反馈的数据
     */
    public OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Refreshes months only; the day, hour and minute refreshes come from the other
            // listeners also added to the year wheel.
            updateMonths();
        }
    };

    /**
     * 月份选择后，联动日期反馈的数据
     */
    public OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateDays();
        }
    };

    /**
     * 天数选择后，联动小时反馈的数据
     */
    public OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateHours();
        }
    };

    /**
     * 小时选择后，联动分钟反馈的数据
     */
    public OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMinutes();
        }
    };

    /**
     * Constructor
     *
     * @param view   ,view
     * @param config ,配置信息
     */
    public WheelDatePicker(View view, WheelDatePickerConfig config) {
        this.config = config;
        model = new DateModel(config);
        context = view.getContext();
        init(view);
    }

    /**
     * 返回当前选择的日期
     */
    public int getSelectedDay() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        // The day wheel's item is an offset from the month's minimum day: with a minimum of 15 and
        // item 3, the selected day is 18.
        return dayWheel.getCurrentItem() + model.getMinDay(year, month);
    }

    /**
     * 返回当前选择的小时
     */
    public int getSelectedHour() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        // Recomputes the year, month and day first, as the minimum hour depends on all three.
        return hourWheel.getCurrentItem() + model.getMinHour(year, month, day);
    }

    /**
     * 返回当前选择的分钟
     */
    public int getSelectedMinute() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        // Recomputes every unit above, as the minimum minute depends on the selected hour.
        return minuteWheel.getCurrentItem() + model.getMinMinute(year, month, day, hour);
    }

    /**
     * 返回当前选择的月
     */
    public int getSelectedMonth() {
        int minMonth = model.getMinMonth(getSelectedYear());
        // Month offsets start at the minimum month the model allows for the selected year.
        return minMonth + monthWheel.getCurrentItem();
    }

    /**
     * 返回当前选择的年
     */
    public int getSelectedYear() {
        // The year wheel starts at the model's minimum year, so item 0 is that year.
        return model.getMinYear() + yearWheel.getCurrentItem();
    }

    /**
     * 初始化当前天数
     */
    public void initDay() {
        // The adapter is rebuilt first so the range matches the selected month before the position
        // is set.
        updateDays();

        int year = getSelectedYear();
        int month = getSelectedMonth();
        int minDay = model.getMinDay(year, month);

        // The start position is the model's current day as an offset from the minimum day.
        dayWheel.setCurrentItem(model.getCurrentDate().day - minDay);
        dayWheel.setCyclic(config.cyclic);
    }

    /**
     * 初始化当前小时
     */
    public void initHour() {
        // Hours are rebuilt for the selected day before the current hour's offset is applied.
        updateHours();

        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int minHour = model.getMinHour(year, month, day);

        hourWheel.setCurrentItem(model.getCurrentDate().hour - minHour);
        hourWheel.setCyclic(config.cyclic);
    }

    /**
     * 初始化当前分钟
     */
    public void initMinute() {
        // Minutes are rebuilt for the selected hour before the current minute's offset is applied.
        updateMinutes();

        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        int minMinute = model.getMinMinute(year, month, day, hour);

        minuteWheel.setCurrentItem(model.getCurrentDate().minute - minMinute);
        minuteWheel.setCyclic(config.cyclic);
    }

    /**
     * 初始化当前月
     */
    public void initMonth() {
        // Months are rebuilt for the selected year before the current month's offset is applied.
        updateMonths();

        int year = getSelectedYear();
        int minMonth = model.getMinMonth(year);

        monthWheel.setCurrentItem(model.getCurrentDate().month - minMonth);
        monthWheel.setCyclic(config.cyclic);
    }

    /**
     * 绑定view
     *
     * @param view
     */
    public void bindViews(View view) {
        yearWheel = view.findViewById(R.id.year);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);
        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.minute);

        // Wheels left out by the type are hidden; a hidden year wheel still keeps the position set
        // in setupYearAdapter, which the getters read.
        switch (config.type) {
            case YEAR:
                WheelViewUtil.hideViews(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;
            case YEAR_MONTH:
                WheelViewUtil.hideViews(dayWheel, hourWheel, minuteWheel);
                break;
            case YEAR_MONTH_DAY:
                WheelViewUtil.hideViews(hourWheel, minuteWheel);
                break;
            case MONTH_DAY_HOUR_MIN:
                WheelViewUtil.hideViews(yearWheel);
                break;
            case HOURS_MINS:
                WheelViewUtil.hideViews(yearWheel, monthWheel, dayWheel);
                break;
            default:
                break;
        }

        // Each wheel gets the refresh for every wheel below it, added top down, and each refresh
        // reads the selections of the wheels above.
        yearWheel.addChangingListener(yearListener);
        yearWheel.addChangingListener(monthListener);
        yearWheel.addChangingListener(dayListener);
        yearWheel.addChangingListener(hourListener);

        monthWheel.addChangingListener(monthListener);
        monthWheel.addChangingListener(dayListener);
        monthWheel.addChangingListener(hourListener);

        dayWheel.addChangingListener(dayListener);
        dayWheel.addChangingListener(hourListener);

        // The minute wheel gets no listener because no wheel depends on it.
        hourWheel.addChangingListener(hourListener);
    }

    /**
     * 设置年adapter
     */
    public void setupYearAdapter() {
        int min = model.getMinYear();
        int max = model.getMaxYear();

        // Values are formatted as two-digit numbers with the configured year unit.
        yearAdapter = new WheelDateAdapter(context, min, max, "%02d", config.yearUnit);
        yearAdapter.setConfig(config);
        yearWheel.setViewAdapter(yearAdapter);
        // The start position is the current year's offset from the minimum year.
        yearWheel.setCurrentItem(model.getCurrentDate().year - min);
    }

    /**
     * 初始化选择器
     *
     * @param view
     */
    public void init(View view) {
        // The order matters: each step reads the selections the steps before it have set.
        bindViews(view);
        setupYearAdapter();
        initMonth();
        initDay();
        initHour();
        initMinute();
    }

    /**
     * 更新日期的数据
     */
    public void updateDays() {
        // An update returns at once when its wheel is GONE, so wheels of an omitted type keep no
        // adapter.
        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getSelectedYear();
        int month = getSelectedMonth();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, month);

        int maxDay = model.getMaxDay(year, month);
        int minDay = model.getMinDay(year, month);

        dayAdapter = new WheelDateAdapter(context, minDay, maxDay, "%02d", config.dayUnit);
        dayAdapter.setConfig(config);
        dayWheel.setViewAdapter(dayAdapter);
        // When the selected month is the model's minimum month, the day wheel returns to its first
        // item.
        if (model.isMinMonth(year, month)) {
            dayWheel.setCurrentItem(0, true);
        }

        int dayCount = dayAdapter.getItemsCount();
        // A position past the new range is pulled to the last item: item 30 when the new month has
        // 30 items becomes item 29.
        if (dayWheel.getCurrentItem() >= dayCount) {
            int newDay = dayCount - 1;
            dayWheel.setCurrentItem(newDay, true);
        }
    }

    /**
     * 更新小时钟的数据
     */
    public void updateHours() {
        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();

        int min = model.getMinHour(year, month, day);
        int max = model.getMaxHour(year, month, day);

        hourAdapter = new WheelDateAdapter(context, min, max, "%02d", config.hourUnit);
        hourAdapter.setConfig(config);
        hourWheel.setViewAdapter(hourAdapter);
        // When the selected day is the model's minimum day, the hour wheel returns to its first
        // item without animation.
        if (model.isMinDay(year, month, day)) {
            hourWheel.setCurrentItem(0, false);
        }
    }

    /**
     * 更新分钟数据
     */
    public void updateMinutes() {
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();

        int min = model.getMinMinute(year, month, day, hour);
        int max = model.getMaxMinute(year, month, day, hour);

        minuteAdapter = new WheelDateAdapter(context, min, max, "%02d", config.minuteUnit);
        minuteAdapter.setConfig(config);
        minuteWheel.setViewAdapter(minuteAdapter);
        // When the selected hour is the model's minimum hour, the minute wheel returns to its
        // first item without animation.
        if (model.isMinHour(year, month, day, hour)) {
            minuteWheel.setCurrentItem(0, false);
        }
    }

    /**
     * 更新月数据
     */
    public void updateMonths() {
        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }

        int year = getSelectedYear();

        int min = model.getMinMonth(year);
        int max = model.getMaxMonth(year);

        monthAdapter = new WheelDateAdapter(context, min, max, "%02d", config.monthUnit);
        monthAdapter.setConfig(config);
        monthWheel.setViewAdapter(monthAdapter);
        // When the selected year is the model's minimum year, the month wheel returns to its first
        // item without animation.
        if (model.isMinYear(year)) {
            monthWheel.setCurrentItem(0, false);
        }
    }
}
