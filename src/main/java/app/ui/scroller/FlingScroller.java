/*
 * Computes scroll positions over time for two kinds of motion. startScroll gives a fixed-duration
 * move shaped by the given interpolator or by a built-in viscous-fluid curve. fling starts from a
 * velocity; a logarithmic deceleration model gives its distance and duration, and its progress
 * follows a precomputed spline table. Both start methods record the start time and the start and
 * end points and clear finished; the caller then calls computeScrollOffset once per frame and
 * reads getCurrX and getCurrY. With flywheel on, a new fling in the same direction as a running
 * one adds that fling's remaining velocity.
 */
package app.ui.scroller;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * ln(0.75)/ln(0.9) is about 2.73. It sets the exponents that turn the log of the fling speed
     * into a duration and a distance.
     */
    public static float decelerationRate = (float)(Math.log(0.75D) / Math.log(0.9D));
    /**
     * The fling speed is divided by this inside the logarithm, and the same value scales the
     * resulting distance.
     */
    public static float maxSpeed = 800.0F;
    public static float inflexion = 0.4F;
    public static float postInflexionFactor;
    /**
     * 101 samples, one per hundredth of fling time, each holding the fraction of the fling
     * distance covered at that moment, from 0 up to 1.
     */
    public static final float[] splineValues;
    public static float viscousScale;
    public static float viscousNormalize;
    /**
     * 0 means a startScroll and 1 means a fling; computeScrollOffset switches on it.
     */
    public int mode;
    public int startX;
    public int startY;
    public int finalX;
    public int finalY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public int currX;
    public int currY;
    public long startTime;
    public int duration;
    /**
     * fling sets this to the starting speed, not to a distance; getCurrVelocity subtracts the
     * decay from it.
     */
    public float totalDistance;
    public float deltaX;
    public float deltaY;
    public boolean finished;
    public Interpolator interpolator;
    /**
     * density times 160 gives pixels per inch; for example, density 2 gives 320.
     */
    public final float ppiScale;
    /**
     * Used only by getCurrVelocity to reduce the starting speed over time.
     */
    public float flingDeceleration;
    public boolean flywheel;

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        // Starting finished makes computeScrollOffset return false until a start method runs.
        this.finished = true;
        this.interpolator = interpolator;
        this.ppiScale = context.getResources().getDisplayMetrics().density * 160.0F;
        this.flingDeceleration = this.getSplineDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
    }

    /**
     * Below a scaled value of 1 the curve is val - (1 - e^-val), which equals e^-1 at val 1. The
     * second branch starts at e^-1 and rises toward 1, so the two pieces meet. Multiplying by
     * viscousNormalize makes viscousFluid(1) equal 1.
     */
    public static float viscousFluid(float x) {
        float val = x * viscousScale;
        float ret;
        if (val < 1.0F) {
            ret = val - (1.0F - (float)Math.exp((double)(-val)));
        } else {
            float scale = 1.0F - (float)Math.exp((double)(1.0F - val));
            ret = 0.36787945F + (1.0F - 0.36787945F) * scale;
        }

        return ret * viscousNormalize;
    }

    public final float getSplineDeceleration(float friction) {
        return this.ppiScale * 386.0878F * friction;
    }

    public boolean computeScrollOffset() {
        // The frame that reaches the end still returns true, so the caller reads the final
        // position once before getting false.
        if (this.finished) return false;
        int timePassed = (int)(AnimationUtils.currentAnimationTimeMillis() - this.startTime);
        if (timePassed < this.duration) {
            // There is no default case, so any other mode leaves the positions as they were until
            // the duration runs out.
            switch (this.mode) {
                case 0:
                    // durationReciprocal is set only by startScroll, which is why this branch
                    // belongs to mode 0.
                    float sc = (float) timePassed * this.durationReciprocal;
                    float x = this.interpolator == null ? viscousFluid(sc) : this.interpolator.getInterpolation(sc);
                    this.currX = this.startX + Math.round(this.deltaX * x);
                    this.currY = this.startY + Math.round(this.deltaY * x);
                    break;
                case 1:
                    float t = (float) timePassed / this.duration;
                    // Because timePassed is below duration, t is below 1, so index is at most 99
                    // and index + 1 stays inside the table. Example: t = 0.537 gives index 53 and
                    // blends entries 53 and 54 with weight 0.7.
                    int index = (int) (100.0F * t);
                    float t_inf = (float) index / 100.0F;
                    float t_sup = (float) (index + 1) / 100.0F;
                    float d_inf = splineValues[index];
                    float d_sup = splineValues[index + 1];
                    float distanceCoef = d_inf + (t - t_inf) / (t_sup - t_inf) * (d_sup - d_inf);

                    this.currX = this.startX + Math.round(distanceCoef * (float) (this.finalX - this.startX));
                    this.currX = Math.min(this.currX, this.maxX);
                    this.currX = Math.max(this.currX, this.minX);
                    this.currY = this.startY + Math.round(distanceCoef * (float) (this.finalY - this.startY));
                    this.currY = Math.min(this.currY, this.maxY);
                    this.currY = Math.max(this.currY, this.minY);
                    // The fling can end before its duration once rounding puts both coordinates on
                    // the final point.
                    if (this.currX == this.finalX && this.currY == this.finalY) this.finished = true;
            }
        } else {
            // Past the duration, the position snaps to the end point.
            this.currX = this.finalX;
            this.currY = this.finalY;
            this.finished = true;
        }
        return true;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // The old speed is split along the previous fling's direction to get per-axis velocities
        // that can be compared with the new ones.
        if (this.flywheel && !this.isFinished()) {
            float oldVel = this.getCurrVelocity();
            float dx = (float) (this.finalX - this.startX);
            float dy = (float) (this.finalY - this.startY);
            float hyp = (float) Math.sqrt((double) (dx * dx + dy * dy));
            float ndx = dx / hyp;
            float ndy = dy / hyp;
            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            // The old velocity is added only when both axes keep their sign; a zero component
            // matches only zero.
            if (Math.signum((float) velocityX) == Math.signum(oldVelocityX) && Math.signum((float) velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int) ((float) velocityX + oldVelocityX);
                velocityY = (int) ((float) velocityY + oldVelocityY);
            }
        }

        this.mode = 1;
        this.finished = false;
        float velocity = (float) Math.sqrt((double) (velocityX * velocityX + velocityY * velocityY));
        this.totalDistance = velocity;
        // l = ln(0.4·v/800). For v = 2000 that is ln 1 = 0, so the duration is 1000 ms and the
        // distance below is 800 px. For v = 0, l is negative infinity, so the duration and
        // distance are both 0 and the first computeScrollOffset snaps to the start.
        double l = Math.log((double) (inflexion * velocity / maxSpeed));
        this.duration = (int) (1000.0D * Math.exp(l / ((double) decelerationRate - 1.0D)));
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // Falling back to 1 only avoids dividing by zero; with zero speed the distance is 0
        // anyway.
        float coeffX = velocity == 0.0F ? 1.0F : (float) velocityX / velocity;
        float coeffY = velocity == 0.0F ? 1.0F : (float) velocityY / velocity;
        // This local shadows the field of the same name, so the field keeps the speed.
        int totalDistance = (int) (maxSpeed * Math.exp((double) decelerationRate / ((double) decelerationRate - 1.0D) * l));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // Unlike startScroll, the fling target is clamped to the given bounds on each axis.
        this.finalX = startX + Math.round((float) totalDistance * coeffX);
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = startY + Math.round((float) totalDistance * coeffY);
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public float getCurrVelocity() {
        // The starting speed minus flingDeceleration times half the elapsed seconds; the result
        // can drop below zero.
        return this.totalDistance - this.flingDeceleration * (float) this.timePassed() / 2000.0F;
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
    }

    public final int getCurrX() {
        return this.currX;
    }

    public final int getCurrY() {
        return this.currY;
    }

    public final int getFinalX() {
        return this.finalX;
    }

    public final int getFinalY() {
        return this.finalY;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public float durationReciprocal;

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // The end point is not clamped here, and the interpolator shapes the move between start
        // and end.
        this.finalX = startX + dx;
        this.finalY = startY + dy;
        this.deltaX = (float) dx;
        this.deltaY = (float) dy;
        // A duration of 0 makes this infinite, but computeScrollOffset never uses it then, because
        // timePassed is never below 0 and the scroll goes straight to the end.
        this.durationReciprocal = 1.0F / (float) this.duration;
    }

    static {
        postInflexionFactor = 1.0F - inflexion;
        viscousScale = 8.0F;
        // viscousNormalize is first set to 1 so that the call at the end of this block returns the
        // raw curve value it then divides by.
        viscousNormalize = 1.0F;
        splineValues = new float[101];

        // Bisection over the spline curve; the lower bound carries over between samples.
        int i;
        float start = 0.0F;
        for (i = 0; i <= 100; ++i) {
            float t = (float) i / 100.0F;
            // Only the upper bound resets for each sample.
            float end = 1.0F;

            while (true) {
                float x = start + (end - start) / 2.0F;
                float coef = 3.0F * x * (1.0F - x);
                // xc is the time coordinate of the cubic at parameter x; the value stored below is
                // its distance coordinate.
                float xc = x * x * x + (postInflexionFactor * x + inflexion * (1.0F - x)) * coef;
                // Bisection stops once the time coordinate is within 1e-5 of the sample time.
                if ((double) Math.abs(xc - t) < 1.0E-5D) {
                    splineValues[i] = x * x * x + coef;
                    break;
                }

                if (xc > t) {
                    end = x;
                } else {
                    start = x;
                }
            }
        }

        // The last entry is forced to 1 so that the fling table ends at the full distance.
        splineValues[100] = 1.0F;
        // After this, viscousFluid(1) returns exactly 1, so a startScroll without an interpolator
        // ends on its target.
        viscousNormalize = 1.0F / viscousFluid(1.0F);
    }
}
