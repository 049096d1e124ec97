/*
 * Static helper for wheel visibility; GONE also drops the wheel's layout space, unlike INVISIBLE.
 */
package app.ui.datepicker.util;

import android.view.View;

import com.meltevel.community.common.weiget.date.wheel.WheelView;

public class WheelViewUtil {

    /**
     * Hides the given wheels (GONE), so the picker skips them.
     */
    public static void hideViews(WheelView... views) {
        for (WheelView view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
