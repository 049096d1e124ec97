/*
 * Window and view changes for drawing content behind a transparent status bar. setTransparent and
 * its aliases change window flags and system UI visibility, and setDarkFont adds the
 * light-status-bar flag. fitTitleBar and its five aliases grow a header view by the status bar
 * height read from the system dimension. The padding is meant for content that already extends
 * under the bar, so it goes with setTransparent.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes the status bar transparent with content drawn under it, switches its icons to dark, and
 * pushes header views down by the status bar height so they are not covered.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Transparent status bar; the layout extends under it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own scrim and ignores the status bar
        // colour, so the flag is cleared before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORed into the current flags so other visibility settings are kept; LAYOUT_FULLSCREEN
        // lets the layout start at the top of the screen, under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Same as setTransparent.
     */
    public static void setupStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Same as setTransparent.
     */
    public static void setup(Activity activity) {
        setTransparent(activity);
    }

    /**
     * Dark status bar icons and text, for light headers (Android 6 and later).
     */
    public static void setDarkFont(Activity activity) {
        // The light-status-bar flag exists from API 23 on, so on older versions the icons stay as
        // they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Adds the status bar height to the view's top padding, and to its height when that is
     * fixed, so its content sits below the status bar. Nothing happens for a null view.
     */
    public static void fitTitleBar(Activity activity, View view) {
        if (view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left
        // alone, and a wrapping view grows with the padding anyway. For example, a 48 px bar with
        // a 72 px status bar becomes 120 px tall with 72 px more top padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        // Each call adds the height again, so fitting the same view twice pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Same as fitTitleBar.
     */
    public static void fitStatusBar(Activity activity, View view) {
        fitTitleBar(activity, view);
    }

    /**
     * Same as fitTitleBar.
     */
    public static void fitTopView(Activity activity, View view) {
        fitTitleBar(activity, view);
    }

    /**
     * Same as fitTitleBar.
     */
    public static void adjustLayoutForStatusBar(Activity activity, View view) {
        fitTitleBar(activity, view);
    }

    /**
     * Same as fitTitleBar.
     */
    public static void applyTo(Activity activity, View view) {
        fitTitleBar(activity, view);
    }

    /**
     * Same as fitTitleBar.
     */
    public static void applyStatusBarInset(Activity activity, View view) {
        fitTitleBar(activity, view);
    }

    /**
     * The status bar height in pixels from the system dimension, 0 when unknown.
     */
    private static int getStatusBarHeight(Activity activity) {
        // Looked up by name in the platform resources, and a failed lookup gives id 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
