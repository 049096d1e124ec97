/*
 * Text button that paints its own rounded background beneath the text. In DOWNLOADING a light pill
 * is drawn, with a darker pill clipped to the progress fraction on top of it. In every other state
 * the background is one solid pill. setState and setProgress only store their value and
 * invalidate, and onDraw reads the values.
 */
package com.syvofen.tenet.update.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Download button that fills from left to right with the download progress.
 * States: NORMAL (0), DOWNLOADING (1), INSTALLING (2).
 */
public class AnimDownloadProgressButton extends AppCompatTextView {
    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;
    public static final int INSTALLING = 2;
    /**
     * Only DOWNLOADING changes the drawing. NORMAL and INSTALLING look the same.
     */
    public int state = NORMAL;
    /** Progress in percent, 0..100. */
    public float progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped so the fill never passes the button's width. For example, 120 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /**
     * Sets the progress and shows it as text + percent.
     */
    public void updateProgress(String text, int progress) {
        setProgress(progress);
        // For example, ("Downloading ", 42) shows "Downloading 42%" and fills 42% of the width.
        // The text uses the unclamped argument.
        setText(text + progress + "%");
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A radius of half the height gives fully rounded ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(state == DOWNLOADING ? 0xFFBBD6FF : 0xFF3A8CFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (state == DOWNLOADING) {
            paint.setColor(0xFF3A8CFF);
            canvas.save();
            // The clip limits the dark pill to the progress fraction while keeping its rounded
            // left end. For example, a width of 300 and progress 40 fill the first 120 px.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }
        // The text is drawn last, so it stays on top of both pills.
        super.onDraw(canvas);
    }
}
