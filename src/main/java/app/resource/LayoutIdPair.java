/*
 * Pairs a layout resource with a view id. The annotations let lint check that each int is the
 * right resource kind, and of is a shorthand for the constructor.
 */
package app.resource;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public class LayoutIdPair {
    @LayoutRes
    public int layoutRes;
    @IdRes
    public int viewId;

    public LayoutIdPair(@LayoutRes int layoutRes, @IdRes int viewId) {
        this.layoutRes = layoutRes;
        this.viewId = viewId;
    }

    public static LayoutIdPair of(@LayoutRes int layoutRes, @IdRes int viewId) {
        return new LayoutIdPair(layoutRes, viewId);
    }

    @IdRes
    public int getViewId() {
        return viewId;
    }

    @LayoutRes
    public int getLayoutRes() {
        return layoutRes;
    }
}
