/*
 * Draws its rounded background as a StateListDrawable of two GradientDrawables built from the
 * shared corner and colour fields. It shows its shadow through view elevation and, from Android P,
 * through outline shadow colours. Colours start at 0, which is transparent, until set.
 */
package com.meltevel.community.common.weiget.shadow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.widget.FrameLayout;

/**
 * Rounded button frame with a normal and a pressed background colour and a coloured shadow.
 * Each setter rebuilds the background, so they may be called in any order.
 */
public class ButtonShadowLayout extends FrameLayout {

    public int cornerRadius;
    public int shadowColor;
    public int shadowLimit;
    public int backgroundColor;
    public int pressedColor;

    public ButtonShadowLayout(Context context) {
        super(context);
        // Without clickable the pressed state is never set on touch, so the pressed colour would
        // not show.
        setClickable(true);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateBackground();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(shadowColor);
            setOutlineSpotShadowColor(shadowColor);
        }
    }

    /**
     * The shadow spread in pixels, drawn as the view's elevation.
     */
    public void setShadowLimit(int shadowLimit) {
        this.shadowLimit = shadowLimit;
        // Elevation is a third of the limit: 30 px gives 10 px.
        setElevation(shadowLimit / 3f);
    }

    public void setLayoutBackground(int color) {
        this.backgroundColor = color;
        updateBackground();
    }

    /**
     * The background colour while pressed.
     */
    public void setLayoutBackgroundTrue(int color) {
        this.pressedColor = color;
        updateBackground();
    }

    public final void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // The pressed entry must come first, since the first matching state set wins and the empty
        // set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, roundRect(pressedColor));
        states.addState(new int[]{}, roundRect(backgroundColor));
        setBackground(states);
    }

    public final GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is read when the drawable is built, so a later corner change needs
        // updateBackground.
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
