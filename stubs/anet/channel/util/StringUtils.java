/* Stand-in for Alibaba anet (anet.channel.util.StringUtils, shipped with Umeng push). */
package anet.channel.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        if (str == null) return true;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
