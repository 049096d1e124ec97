/*
 * DividerItemDecoration whose orientation argument is swapped before it reaches the superclass,
 * with two extra constructors that replace the default divider drawable.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Divider lines between list items. The orientation names the lines: HORIZONTAL draws horizontal
 * lines under the items of a vertical list, VERTICAL draws vertical lines beside the items of a
 * horizontal list. Without a drawable the theme's listDivider is used.
 */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation) {
        // For example, HORIZONTAL is passed on as VERTICAL, which draws horizontal lines between
        // the rows of a vertical list. Any value other than HORIZONTAL becomes HORIZONTAL.
        super(context, orientation == LinearLayoutManager.HORIZONTAL
                ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
    }

    /**
     * As the two-argument form, with the drawable resource as the line.
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // If the resource does not resolve, the default divider stays.
        if (drawable != null) {
            setDrawable(drawable);
        }
    }

    /**
     * As the two-argument form, with a line of the given thickness in pixels and colour.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        GradientDrawable line = new GradientDrawable();
        line.setColor(dividerColor);
        // Width and height are both set to the thickness, so the one drawable works for horizontal
        // and vertical lines alike.
        line.setSize(dividerHeight, dividerHeight);
        setDrawable(line);
    }
}
