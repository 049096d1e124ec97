/*
 * Draws the text view normally, then a thin rectangle over its edges in borderColor;
 * setBorderColor changes both the border and the text colour and redraws.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView framed by a one-pixel border; the border colour is also used for the text, so a tag
 * reads as one colour.
 */
public class TextViewBorder extends AppCompatTextView {
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Until setBorderColor is called, only the border uses this grey; the text keeps whatever
     * colour the layout gave it.
     */
    public int borderColor = 0xFF999999;

    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        setTextColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        borderPaint.setColor(borderColor);
        // Ending at width − 1 and height − 1 keeps the right and bottom edges of the 1 px stroke
        // inside the view's bounds.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, borderPaint);
    }
}
