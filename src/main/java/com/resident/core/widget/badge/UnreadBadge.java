/*
 * Keeps a BadgeDrawable in the overlay of one target view and recomputes its text, visibility and
 * bounds in update(). Every setter and every layout change of the target call update(). The badge
 * is anchored to the target's top-right corner, sized from a 10 dp text and moved inward by the
 * pixel offsets. The setters return this so calls can be chained, and they may run before bindTo;
 * bounds are only set once a target is bound.
 */
package com.resident.core.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * A red unread-count badge drawn over the top-right corner of a target view (in the target's
 * overlay, so the layout is not touched). Counts above 99 show "99+". By default the badge is
 * hidden while the count is 0.
 */
public class UnreadBadge {

    private final Context context;
    private final BadgeDrawable drawable = new BadgeDrawable();
    /**
     * Re-runs update whenever the target is laid out, so the badge follows changes of the target's
     * width.
     */
    private final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            update();
        }
    };

    private View target;
    private int count;
    private float offsetX;
    private float offsetY;
    /**
     * With this true and a count of 0 or below, the drawable stays in the overlay but draws
     * nothing.
     */
    private boolean hideWhenZero = true;
    private boolean visible = true;

    public UnreadBadge(Context context) {
        this.context = context;
    }

    /**
     * Shows the badge on the target, moving it from any earlier target.
     */
    public UnreadBadge bindTo(View target) {
        if (this.target != null) {
            // The drawable and listener are taken off the old target first, so one badge never
            // draws on two views.
            this.target.getOverlay().remove(drawable);
            this.target.removeOnLayoutChangeListener(layoutListener);
        }
        this.target = target;
        // A null target unbinds the badge; update then only records text and visibility.
        if (target != null) {
            target.getOverlay().add(drawable);
            target.addOnLayoutChangeListener(layoutListener);
        }
        update();
        return this;
    }

    /**
     * Same as bindTo.
     */
    public UnreadBadge attachTo(View target) {
        return bindTo(target);
    }

    public UnreadBadge setCount(int count) {
        this.count = count;
        update();
        return this;
    }

    /**
     * Moves the badge in from the target's top-right corner, in dp when isDp is true, else in
     * pixels.
     */
    public UnreadBadge setOffset(float x, float y, boolean isDp) {
        offsetX = toPx(x, isDp);
        offsetY = toPx(y, isDp);
        update();
        return this;
    }

    public UnreadBadge setOffsetX(float x, boolean isDp) {
        offsetX = toPx(x, isDp);
        update();
        return this;
    }

    public UnreadBadge setOffsetY(float y, boolean isDp) {
        offsetY = toPx(y, isDp);
        update();
        return this;
    }

    public UnreadBadge setHideWhenZero(boolean hideWhenZero) {
        this.hideWhenZero = hideWhenZero;
        update();
        return this;
    }

    public UnreadBadge setVisible(boolean visible) {
        this.visible = visible;
        update();
        return this;
    }

    private float toPx(float value, boolean isDp) {
        // For example, 10 dp on a screen with density 2 gives 20 px; pixel input passes through
        // unchanged.
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) : value;
    }

    private void update() {
        // A badge set invisible stays hidden whatever the count; with hideWhenZero false, a count
        // of 0 or a negative count is drawn as its number.
        boolean show = visible && !(hideWhenZero && count <= 0);
        // A count of 150 becomes "99+", and 7 becomes "7".
        drawable.text = count > 99 ? "99+" : String.valueOf(count);
        drawable.show = show;
        if (target != null) {
            float textSize = toPx(10f, true);
            drawable.textPaint.setTextSize(textSize);
            // With a 20 px text the badge is 32 px high. Its width is the text width plus 20 px
            // but never less than 32, so short text gives a circle.
            float height = textSize * 1.6f;
            float width = Math.max(height, drawable.textPaint.measureText(drawable.text) + textSize);
            // The right edge sits offsetX in from the target's right side and the top sits offsetY
            // down: a 100 px wide target with offsetX 4 gives right 96 and, for a 32 px badge,
            // left 64.
            int right = (int) (target.getWidth() - offsetX);
            int top = (int) offsetY;
            drawable.setBounds((int) (right - width), top, right, (int) (top + height));
            // Invalidating the target redraws its overlay with the new bounds and text.
            target.invalidate();
        }
    }

    /**
     * The red rounded badge with its white centred text.
     */
    private static final class BadgeDrawable extends Drawable {

        final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rect = new RectF();
        String text = "";
        /**
         * Set by update and read by draw, so hiding never removes the drawable from the overlay.
         */
        boolean show;

        BadgeDrawable() {
            backgroundPaint.setColor(0xFFFF3B30);
            textPaint.setColor(0xFFFFFFFF);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            if (!show) {
                return;
            }
            rect.set(getBounds());
            // Half the height as the corner radius makes both ends fully round.
            float radius = rect.height() / 2f;
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so this places the baseline below the centre: with ascent -18
            // and descent 5 it lies 6.5 px below centreY, which centres the glyphs vertically.
            float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, rect.centerX(), baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the round corners leave parts of the bounds undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
