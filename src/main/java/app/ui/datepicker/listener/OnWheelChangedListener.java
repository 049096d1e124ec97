/*
 * Passes the wheel along with its old and new values, so one listener can tell wheels apart.
 */
package app.ui.datepicker.listener;

import com.meltevel.community.common.weiget.date.wheel.WheelView;

/**
 * Told each time a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
