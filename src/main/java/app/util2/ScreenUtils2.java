/*
 * Forwards screen width, height and full-screen calls to AndroidUtilCode's ScreenUtils with no
 * logic of its own; sizes come back as that library reports them.
 */
package app.util2;

import android.app.Activity;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Screen size in pixels and full-screen mode, through AndroidUtilCode.
 */
public final class ScreenUtils2 {

    private ScreenUtils2() {
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    /**
     * Hides the status bar for the activity's window.
     */
    public static void setFullScreen(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
