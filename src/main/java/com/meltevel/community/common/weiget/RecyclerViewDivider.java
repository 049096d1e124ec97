/*
 * List divider that swaps the default divider drawable for the given resource. The orientation is
 * passed unchanged to DividerItemDecoration.
 */
package com.meltevel.community.common.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider drawable between list items. The orientation is the list's own: VERTICAL puts the
 * drawable under each item, HORIZONTAL beside each item.
 */
public class RecyclerViewDivider extends DividerItemDecoration {

    public RecyclerViewDivider(Context context, int orientation, int drawableId) {
        // The super constructor loads the theme's default list divider, which is kept if no
        // replacement is found.
        super(context, orientation);
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // setDrawable rejects null, so a null drawable leaves the default in place instead of
        // being passed on.
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
