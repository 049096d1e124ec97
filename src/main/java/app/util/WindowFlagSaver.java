/*
 * Saves a window's current brightness value and applies a new one, so restoreFlags can put the
 * saved value back.
 */
package app.util;

import android.view.Window;

import app.util2.BrightnessUtils;

/**
 * 窗口亮度工具类
 */
public class WindowFlagSaver {
    public Window window;
    public int savedFlags;

    public WindowFlagSaver(Window window) {
        this.window = window;
    }

    /**
     * 设置窗口亮度，并保存原值
     */
    public void applyFlags(int flags) {
        // Each call overwrites the saved value, so after two calls restoreFlags goes back to the
        // first new value, not the original.
        savedFlags = BrightnessUtils.getWindowBrightness(window);
        BrightnessUtils.setWindowBrightness(window, flags);
    }

    /**
     * 还原窗口亮度
     */
    public void restoreFlags() {
        BrightnessUtils.setWindowBrightness(window, savedFlags);
    }
}
