/*
 * Lightens or darkens packed color ints and reports two state flags.
 */
package ui.color;

public interface ColorAdjuster {
    int lighten(int color);
    int darken(int color);
    boolean isDimmed();
    boolean isLightened();
}
