/*
 * Gives views tap feedback. Every public entry point installs a new PressTouchListener, which
 * scales the view down on press and back on release, and which swallows a press that comes too
 * soon after the last accepted one so that no click follows. DebouncedClickListenerImpl is a
 * separate OnClickListener base class. Its timestamp is static and shared by all its instances,
 * while the touch listener's timestamp belongs to one view, so the two filters never affect each
 * other.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Click helpers for views: a press effect that shrinks the view while it is held, with repeated
 * taps within 500 ms of the last one dropped, and a click listener that ignores such quick repeats.
 * The press effect replaces any touch listener the view had; the click listener is kept.
 */
public final class ViewUtils {

    /**
     * Taps closer together than this count as one.
     */
    private static final long DEBOUNCE_MS = 500L;

    /**
     * Scale used while pressed; a view 200 pixels wide shrinks to 190 pixels.
     */
    private static final float PRESSED_SCALE = 0.95f;

    private ViewUtils() {
    }

    /**
     * Shrinks the view while pressed and drops taps that come within 500 ms of the previous one.
     * Nothing happens for a null view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyClickEffect(View view) {
        if (view == null) {
            return;
        }
        // A repeat call installs a fresh listener whose timestamp starts at zero, so the next
        // press on that view always passes.
        view.setOnTouchListener(new PressTouchListener());
    }

    /**
     * Same as applyClickEffect.
     */
    public static void applyDebounce(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void applyDebounceClick(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void applyDebouncedClick(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void setDebouncedClick(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void setDebouncedClickListener(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void scaleOnTouch(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void prepareClickable(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void prepareClickView(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void setupClickView(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void setPressEffect(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void decorate(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void setup(View view) {
        applyClickEffect(view);
    }

    /**
     * Same as applyClickEffect.
     */
    public static void addForegroundAnimation(View view) {
        applyClickEffect(view);
    }

    /**
     * Scales the view while pressed; a press within the debounce window of the previous tap is
     * consumed so no click follows.
     */
    private static final class PressTouchListener implements View.OnTouchListener {

        /**
         * Time of the last accepted press; zero means none yet, so the first press is never
         * filtered.
         */
        private long lastDownTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // elapsedRealtime only moves forward and ignores wall-clock changes, so
                    // setting the clock back cannot stretch or skip the window.
                    long now = SystemClock.elapsedRealtime();
                    // Example: presses at 1000 ms and 1300 ms are 300 apart, under 500, so the
                    // second is consumed. Returning true keeps the view from handling it, so no
                    // click and no scale-down follow.
                    if (lastDownTime != 0 && now - lastDownTime < DEBOUNCE_MS) {
                        return true;
                    }
                    // Only accepted presses move the timestamp: after 1000 is accepted and 1300
                    // rejected, a press at 1700 passes because 700 is at least 500.
                    lastDownTime = now;
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Up and cancel both restore full size, so a press dragged off the view or cut
                    // off by a parent still springs back.
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
                default:
                    break;
            }
            // Returning false lets the view's own touch handling run for accepted events, so its
            // click listener still fires.
            return false;
        }
    }

    /**
     * A click listener that ignores clicks within 500 ms of the last one it passed on, across
     * every view using this kind of listener. Override onDebouncedClick or onSingleClick.
     */
    public static class DebouncedClickListenerImpl implements View.OnClickListener {

        /**
         * Static, so a click passed on any view using this class blocks clicks on every other such
         * view until 500 ms have gone by.
         */
        private static long lastClickTime;

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // Example: after a click passed at 1800 ms, one at 2000 is dropped, and one at 2300
            // passes and becomes the new reference.
            if (lastClickTime != 0 && now - lastClickTime < DEBOUNCE_MS) {
                return;
            }
            lastClickTime = now;
            onDebouncedClick(v);
        }

        /**
         * Called for a click that passed the debounce; by default hands on to onSingleClick.
         */
        public void onDebouncedClick(View v) {
            onSingleClick(v);
        }

        /**
         * Does nothing by default; overriding onDebouncedClick instead bypasses this method unless
         * the override calls super.
         */
        public void onSingleClick(View v) {
        }
    }
}
