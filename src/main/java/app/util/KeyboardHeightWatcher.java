/*
 * Reports changes in the window's visible area, such as the soft keyboard opening or closing. It
 * samples the visible display frame on every global layout of the activity's content view, and
 * calls the listener when the width or height differs from the last sample.
 */
package app.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightWatcher {
    public Point lastSize = null;
    public SizeChangeListener listener = null;
    public View contentView = null;

    /**
     * 键盘改变监听器
     */
    public interface SizeChangeListener {
        /**
         * @param width     当前可见屏幕宽度
         * @param height    当前可见屏幕高度
         * @param flastW    上次可见屏幕宽度
         * @param lastHight 上次可见屏幕高度
         */
        void onSizeChanged(int width, int height, int flastW, int lastHight);
    }

    /**
     * @param act Activity
     * @param l   键盘改变监听器
     */
    public KeyboardHeightWatcher(Activity act, SizeChangeListener l) {
        listener = l;
        FrameLayout content = (FrameLayout) act.findViewById(android.R.id.content);
        // The first child of the content frame is the layout set with setContentView, so the
        // constructor must run after that call or getChildAt returns null.
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            //当键盘弹出隐藏的时候会 调用此方法。
            @Override
            public void onGlobalLayout() {
                checkSizeChanged();
            }
        });
    }

    public final Point getVisibleSize() {

        Point p = new Point();
        Rect r = new Rect();
        //获取当前界面可视部分
        contentView.getWindowVisibleDisplayFrame(r);
        p.x = r.width();
        p.y = r.height();

        return p;
    }

    public final void checkSizeChanged() {
        Point size = getVisibleSize();
        // The first sample only records a baseline. For example, going from 1080x1920 to 1080x1100
        // calls onSizeChanged(1080, 1100, 1080, 1920), an 820-pixel drop.
        if (lastSize == null) {
            lastSize = size;
            return;
        }
        //判断 上次可见屏幕和本次可见屏幕是否发生了变化。
        if (size.x != lastSize.x || size.y != lastSize.y) {

            if (listener != null) {
                listener.onSizeChanged(size.x, size.y, lastSize.x, lastSize.y);
            }
            lastSize = size;
        }
    }

}
