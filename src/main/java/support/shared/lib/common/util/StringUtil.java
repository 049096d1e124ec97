/*
 * Emptiness checks on CharSequence that accept null.
 */
package support.shared.lib.common.util;

/**
 * String checks for the list adapters and forms.
 */
public final class StringUtil {

    /**
     * Static helpers only; not instantiable.
     */
    private StringUtil() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, "" or only whitespace.
     */
    public static boolean isBlankText(CharSequence s) {
        // trim strips every char at or below U+0020, so tabs and newlines count as blank, but a
        // full-width space (U+3000) does not.
        return s == null || s.toString().trim().length() == 0;
    }
}
