/*
 * One callback that also passes the source picker, so a single listener can serve several pickers.
 */
package app.ui.datepicker.listener;

import app.ui.datepicker2.DatePicker2;

/**
 * Receives the date the user confirmed in a DatePicker2, in epoch milliseconds.
 */
public interface OnDateSetListener {
    void onDateSet(DatePicker2 picker, long timeMillis);
}
