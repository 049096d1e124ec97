/*
 * Reads the system brightness and reads or sets one window's brightness, all on a 0 to 255 scale.
 * The window stores its value as a fraction from 0 to 1, and a negative value means the window
 * follows the system, so the system setting is read in that case.
 */
package app.util2;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.meltevel.community.common.util.Utils;

public final class BrightnessUtils {

  /**
   * Return the brightness of the screen.
   *
   * @return the brightness of the screen
   */
  public static int getSystemBrightness() {
    // Returned when the setting is missing and the exception is caught.
    int defVal = 0;
    try {
      return Settings.System.getInt(Utils.getApp().getContentResolver(), "screen_brightness");
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }
    return defVal;
  }

  // 获取窗口的亮度
  public static int getWindowBrightness(Window window) {
    WindowManager.LayoutParams params = window.getAttributes();
    float brightness = params.screenBrightness;
    // A negative screenBrightness, such as the default override of -1, means the window has no
    // value of its own.
    if (brightness < 0) {
      return getSystemBrightness();
    }
    // The fraction is scaled back and truncated, e.g. 0.5 becomes 127.
    return (int) (255 * brightness);
  }

  // 设置窗口的亮度
  public static void setWindowBrightness(@NonNull Window window, @IntRange(from = 0, to = 255) final int brightness) {
    WindowManager.LayoutParams lp = window.getAttributes();
    // The 0 to 255 input becomes a fraction, e.g. 128 gives about 0.502.
    lp.screenBrightness = brightness / 255f;
    window.setAttributes(lp);
  }
}
