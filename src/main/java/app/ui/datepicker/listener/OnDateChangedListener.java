/*
 * One callback that also passes the source picker, so a single listener can serve several pickers.
 */
package app.ui.datepicker.listener;

import app.ui.datepicker2.DatePicker2;

/**
 * Receives the date a DatePicker2 dispatches, in epoch milliseconds.
 */
public interface OnDateChangedListener {
    void onDateChanged(DatePicker2 picker, long timeMillis);
}
