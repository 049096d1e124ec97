/*
 * Callback that receives a chosen range's start and end times and its start and end hours.
 */
package app.listener;

public interface RangeSelectListener {
    void onRangeSelected(long startTime, long endTime, int startHour, int endHour);
}
