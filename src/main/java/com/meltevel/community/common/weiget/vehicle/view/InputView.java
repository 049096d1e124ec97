/*
 * Adds no behaviour; each constructor passes its arguments straight to the parent, and the
 * two-argument form is the one layout inflation calls, so the view can appear in XML.
 */
package com.meltevel.community.common.weiget.vehicle.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plate number cells of the vehicle input dialog; the parkingwang keyboard's InputView under
 * the name the dialog's layout uses.
 */
public class InputView extends com.parkingwang.keyboard.view.InputView {

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
