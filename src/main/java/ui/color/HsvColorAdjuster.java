/*
 * Adjusts colors in HSV space. The two flags are plain fields set through chained setters and
 * never affect lighten or darken.
 */
package ui.color;

import android.graphics.Color;

public class HsvColorAdjuster implements ColorAdjuster {
    public boolean lightened;
    public boolean dimmed;

    @Override
    public int lighten(int color) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        // Lowers saturation and raises value by 0.3 each; out-of-range components are clamped, so
        // an already bright color stops at value 1.
        hsv[1] -= 0.3F;
        hsv[2] += 0.3F;
        // The alpha-less HSVToColor returns an opaque color, so any transparency in the input is
        // dropped.
        return Color.HSVToColor(hsv);
    }

    @Override
    public int darken(int color) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        // Darkening lowers only the value, by 0.1, and keeps hue and saturation.
        hsv[2]-=0.1F;
        return Color.HSVToColor(hsv);
    }

    @Override
    public boolean isDimmed() {
        return dimmed;
    }

    @Override
    public boolean isLightened() {
        return lightened;
    }

    public HsvColorAdjuster setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        return this;
    }

    public HsvColorAdjuster setLightened(boolean lightened) {
        this.lightened = lightened;
        return this;
    }
}
