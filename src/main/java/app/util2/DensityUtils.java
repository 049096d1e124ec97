/*
 * Converts dp to px from the system display metrics; dpToPx and dp are aliases.
 */
package app.util2;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Pixels for the dp value, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same as dp2px.
     */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Same as dp2px.
     */
    public static int dp(float dp) {
        return dp2px(dp);
    }
}
