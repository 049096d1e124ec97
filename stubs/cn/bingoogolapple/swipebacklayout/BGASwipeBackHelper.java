/* Stand-in for BGASwipeBackLayout 2.x (cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper): swipe
 * right from the left edge to close an activity. The helper wraps the activity's decor content in a
 * layout that follows a left-edge drag, reports the slide to the Delegate, and on release past the
 * threshold tells it the swipe was executed (else cancelled); it also finishes the activity with
 * the forward / backward transitions. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity mActivity;
    private final Delegate mDelegate;
    private SwipeBackLayout mSwipeBackLayout;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        if (mDelegate.isSupportSwipeBack()) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (decor.getChildCount() > 0 && !(decor.getChildAt(0) instanceof SwipeBackLayout)) {
                View content = decor.getChildAt(0);
                decor.removeView(content);
                mSwipeBackLayout = new SwipeBackLayout(activity);
                mSwipeBackLayout.addView(content);
                decor.addView(mSwipeBackLayout, 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        if (mSwipeBackLayout != null) mSwipeBackLayout.enabled = swipeBackEnable;
        return this;
    }

    /**
     * The resource becomes the background of the whole wrapping layout here, whereas the library
     * draws it as a shadow beside the content's sliding edge.
     */
    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        if (mSwipeBackLayout != null) mSwipeBackLayout.setBackgroundResource(shadowResId);
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        if (mSwipeBackLayout != null) mSwipeBackLayout.threshold = threshold;
        return this;
    }

    /** Whether a swipe is under way. */
    public boolean isSliding() {
        return mSwipeBackLayout != null && mSwipeBackLayout.dragging;
    }

    /** Back key / back button: close the keyboard and finish with the backward transition. */
    public void backward() {
        closeKeyboard();
        mActivity.finish();
        executeBackwardAnim();
    }

    /** The swipe reached its end: finish without another transition. */
    public void swipeBackward() {
        closeKeyboard();
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    public void executeForwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * In this stub both transitions are fades, while the library slides the activities in and out
     * with its own animations.
     */
    public void executeBackwardAnim() {
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void closeKeyboard() {
        View focus = mActivity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Follows a drag that starts at the left edge and slides the content with it. */
    private final class SwipeBackLayout extends FrameLayout {
        boolean enabled = true;
        boolean dragging;
        float threshold = 0.3f;
        private float downX;
        private float downY;
        private final int touchSlop;
        private final int edge;

        SwipeBackLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            edge = (int) (20 * context.getResources().getDisplayMetrics().density);
        }

        private View content() {
            return getChildCount() > 0 ? getChildAt(0) : null;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enabled || !mDelegate.isSupportSwipeBack()) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    if (downX <= edge && dx > touchSlop && Math.abs(ev.getY() - downY) < dx) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View content = content();
            if (!dragging || content == null) return super.onTouchEvent(ev);
            int width = Math.max(getWidth(), 1);
            float dx = Math.max(0, ev.getX() - downX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(dx);
                    mDelegate.onSwipeBackLayoutSlide(dx / width);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx / width >= threshold) {
                        content.setTranslationX(width);
                        mDelegate.onSwipeBackLayoutExecuted();
                    } else {
                        content.setTranslationX(0);
                        mDelegate.onSwipeBackLayoutCancel();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
