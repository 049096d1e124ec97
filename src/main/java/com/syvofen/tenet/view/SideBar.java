/*
 * Draws a fixed column of 28 labels (a leading entry, A to Z, then #), each in an equal slice of
 * the height, and maps a touch's y to one slice. The touch handler sets choose, calls the listener
 * and fills the TextView only when the slice changes. On lift or cancel it clears choose and hides
 * the TextView. onDraw then colours the chosen label.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of letters beside a city list. Touching or sliding over it reports the letter
 * under the finger and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Both the listener and textDialog may stay null; every use checks first.
     */
    public OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    public TextView textDialog;
    /**
     * Index into LETTERS of the label under the finger, or -1 when no touch is down; it also
     * decides which label is drawn highlighted.
     */
    public int choose = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Before layout the height is 0, so the touch is refused rather than dividing by zero.
        int height = getHeight();
        if (height == 0) {
            return false;
        }
        // The y fraction of the height times 28 slots; with height 560, y 30 gives 1.5, truncated
        // to 1, which is "A".
        int index = (int) (event.getY() / height * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Firing only on a new index keeps a slide within one slice from calling the listener
        // again; a y below the view gives 28 or more and is ignored.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Returning true for down and move keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        // The text is 70% of a slice or half the width, whichever is smaller, so labels fit both
        // ways.
        paint.setTextSize(Math.min(cell * 0.7f, getWidth() * 0.5f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF3A8CFF : 0xFF666666);
            // The baseline sits three quarters down each slice; the Align.CENTER set in the
            // constructor centres each label on half the width.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
