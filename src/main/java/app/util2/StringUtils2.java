/*
 * Null-tolerant text helpers: isEmpty and isBlank treat null as empty, isEqual compares contents
 * across any CharSequence types, and join builds one string with a separator between items.
 */
package app.util2;

import java.util.Collection;
import java.util.Iterator;

/**
 * String checks used throughout the app.
 */
public final class StringUtils2 {

    private StringUtils2() {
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
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        // Character.isWhitespace decides, so tabs and newlines count as blank; a space followed by
        // a tab gives true, while a space followed by the letter a gives false.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        // The length check rejects mismatches before any string is built; a String and a
        // StringBuilder that both hold ab compare equal through toString.
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    /**
     * Same as isEqual.
     */
    public static boolean isSameText(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    /**
     * The items' string forms joined with the separator; "" for an empty or null collection.
     */
    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            // The separator goes only between items, so a, b, c joined with a comma gives a,b,c
            // and a single item gives no separator; a null item is appended as the text null.
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }
}
