/*
 * Self-drawn round check box. Its state is one boolean that onDraw reads; a click runs through
 * OnClickAspect, and the body it lets through toggles the state and redraws.
 */
package com.meltevel.community.common.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import app.audio.SmoothCheckBoxTask;
import aspect.advice.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Round check box: a ring when unchecked, a filled disc with a tick when checked. A click toggles
 * it; the click goes through OnClickAspect first.
 */
public class SmoothCheckBox extends View implements Checkable {

    /**
     * Public and writable. Assigning it directly skips the invalidate in setChecked, so the box is
     * not redrawn until something else triggers a draw.
     */
    public boolean checked;
    /**
     * One paint is reused for every shape, so each branch of onDraw sets the style and color again
     * before drawing.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The constructor installs the toggling listener. A later setOnClickListener replaces it,
        // and clicks then no longer toggle the box.
        setOnClickListener(new SmoothCheckBoxAnimator(this));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Redraws at once so the ring or the disc follows the new state.
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 40 by 40 pixel view: cx = cy = 20, r = 20 and stroke = 2.5.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // At least 1 pixel, so very small boxes still show a visible line.
        float stroke = Math.max(1f, r / 8f);
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FB4846"));
            // The disc fills the full radius, touching the view's edges.
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // In the 40-pixel example the tick runs from (10, 20) to (17.5, 26.67), then on to
            // (30, 13.33).
            canvas.drawLine(cx - r / 2f, cy, cx - r / 8f, cy + r / 3f, paint);
            canvas.drawLine(cx - r / 8f, cy + r / 3f, cx + r / 2f, cy - r / 3f, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#DFDFDF"));
            // The ring is inset by half the stroke so its outer edge lies on the bounds: 20 - 1.25
            // = 18.75 in the example.
            canvas.drawCircle(cx, cy, r - stroke / 2f, paint);
        }
    }

    /**
     * The box's own click listener; SmoothCheckBoxTask runs its body once the aspect lets the click
     * through.
     */
    public static class SmoothCheckBoxAnimator implements View.OnClickListener {

        /**
         * Built once in the static block and shared by every listener instance.
         */
        public static JoinPoint.StaticPart onClickJoinPoint = null;

        public final SmoothCheckBox owner;

        public SmoothCheckBoxAnimator(SmoothCheckBox owner) {
            this.owner = owner;
        }

        static {
            Factory factory = new Factory("SmoothCheckBox.java", SmoothCheckBoxAnimator.class);
            // Describes the onClick method, with one View parameter named v and a void return, for
            // the aspect to see.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meltevel.community.common.weiget.SmoothCheckBox$1", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        public void onClick(View v) {
            try {
                // A new join point for each click, with this listener as both this and target and
                // v as the argument.
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
                Object[] args = {this, v, joinPoint};
                // Packs the listener, the view and the join point into the task handed to
                // aroundClick. Whether and when the toggle runs is decided there.
                OnClickAspect.getInstance().aroundClick(new SmoothCheckBoxTask(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows the original throwable unchanged, checked or not, rather than wrapping
                // it.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Click body: toggles the owning box.
         */
        public static final void SmoothCheckBoxAnimator_aroundBody1(SmoothCheckBoxAnimator animator, View v, JoinPoint joinPoint) {
            // toggle flips the state and invalidates, so the box redraws.
            animator.owner.toggle();
        }

        // rethrows whatever the advice throws without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The cast is unchecked and erased, so the throwable leaves as is. The
            // RuntimeException return type exists only so callers can write throw.
            throw (T) throwable;
        }
    }
}
