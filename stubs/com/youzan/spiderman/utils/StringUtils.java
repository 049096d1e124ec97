/* Stand-in for the Youzan SDK's helper (com.youzan.spiderman.utils.StringUtils). */
package com.youzan.spiderman.utils;

public class StringUtils {

    /** True when every string given is non-null and non-empty. */
    public static boolean isNotEmpty(String... strings) {
        if (strings == null) return false;
        for (String s : strings) {
            if (s == null || s.isEmpty()) return false;
        }
        return true;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
