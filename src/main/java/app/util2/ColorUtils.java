/*
 * Darkens a colour for the pressed state by scaling its HSV value.
 */
package app.util2;

import android.graphics.Color;

/**
 * Colour helpers for button states.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The same colour with its brightness lowered by 10%, alpha kept; used for the pressed state.
     */
    public static int getPressedColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scaling V by 0.9 turns a value of 1.0 into 0.9 and leaves black unchanged.
        hsv[2] *= 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
