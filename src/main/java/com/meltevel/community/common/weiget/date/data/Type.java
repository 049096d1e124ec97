/*
 * Picker layout choice. The constants carry no data, so the wheels for each one are chosen by the
 * code that reads the value.
 */
package com.meltevel.community.common.weiget.date.data;

/**
 * Which wheels a date picker shows: ALL shows year, month, day, hour and minute; each other value
 * names the wheels kept.
 */
public enum Type {
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH,
    YEAR,
    MONTH_DAY_HOUR_MIN,
    HOURS_MINS
}
