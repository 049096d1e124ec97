/*
 * Image view whose tint is switched by hand. A parent calls press when its tile is touched and
 * release when the touch ends.
 */
package com.meltevel.community.common.dialog.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 分享项图标: darkens while its tile is pressed and returns to normal when released.
 */
public class ItemImageView extends ImageView {

    public ItemImageView(Context context) {
        super(context);
    }

    public ItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void press() {
        // A black overlay at alpha 60 of 255, drawn only over the image's own pixels (SRC_ATOP),
        // so transparent areas stay clear.
        setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    }

    public void release() {
        // Removes any color filter, including one set by other code.
        clearColorFilter();
    }
}
