/*
 * Switches the status-bar text to dark through a vendor window flag found by reflection. It
 * returns false where that class, field or method is absent.
 */
package app.util;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MiuiStatusBarUtil {


    //兼容小米状态栏文字黑色变白色
    public static boolean setStatusBarDarkMode(Window window, boolean darkMode) {
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is always passed as the second argument; the first argument is the flag
            // itself to turn dark mode on, or 0 to turn it off.
            extraFlagField.invoke(window, darkMode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


}
