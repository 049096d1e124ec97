/*
 * Adds a ViewFlipper to this frame on first use and, on each setTipText call, fills it with one
 * single-line TextView per string. Tips take turns every FLIP_INTERVAL milliseconds when there are
 * two or more. A tap passes the tip's list index and the tapped view to onTipClickListener, which
 * is read at tap time.
 */
package com.meltevel.widget.tip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Frame that holds a tip bar above the page content.
 */
public class TipLayout extends FrameLayout {

    public TipLayout(Context context) {
        super(context);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tap on one tip line: its index in the list given to setTipText, and its view.
     */
    public interface OnTipClickListener {
        void onTipClick(int position, View tipView);
    }

    /**
     * Milliseconds each tip stays in view while several take turns.
     */
    public static final int FLIP_INTERVAL = 3000;

    public ViewFlipper tipFlipper;

    public OnTipClickListener onTipClickListener;

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.onTipClickListener = listener;
    }

    /**
     * Replaces the tips shown in the bar, one line each. With more than one tip the lines take
     * turns; an empty list leaves the bar empty.
     */
    public void setTipText(List<String> tips) {
        // The flipper is created and added only once; later calls reuse it, so repeated calls
        // never stack bars.
        if (tipFlipper == null) {
            tipFlipper = new ViewFlipper(getContext());
            tipFlipper.setFlipInterval(FLIP_INTERVAL);
            addView(tipFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }
        // Stopping and clearing happen before the null check, so a null list also empties a bar
        // that was showing tips.
        tipFlipper.stopFlipping();
        tipFlipper.removeAllViews();
        if (tips == null) {
            return;
        }
        for (int i = 0; i < tips.size(); i++) {
            // A copy of i for the click lambda, which can only capture an effectively final value.
            final int position = i;
            TextView tipView = new TextView(getContext());
            tipView.setSingleLine(true);
            // Long tips are cut with an ellipsis at the end instead of wrapping.
            tipView.setEllipsize(TextUtils.TruncateAt.END);
            tipView.setText(tips.get(i));
            tipView.setOnClickListener(v -> {
                if (onTipClickListener != null) {
                    onTipClickListener.onTipClick(position, v);
                }
            });
            tipFlipper.addView(tipView);
        }
        // A single tip stays still.
        if (tips.size() > 1) {
            tipFlipper.startFlipping();
        }
    }
}
