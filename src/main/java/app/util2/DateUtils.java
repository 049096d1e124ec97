/*
 * Wraps SimpleDateFormat for formatting Dates or epoch milliseconds and for parsing text, and
 * every formatting alias ends in format(Date, String).
 */
package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with SimpleDateFormat patterns in the default time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String format(Date date, String pattern) {
        // A new formatter per call keeps calls from different threads apart, because
        // SimpleDateFormat instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats milliseconds since the epoch.
     */
    public static String format(long millis, String pattern) {
        // Milliseconds are read in the default time zone, so the same instant can format to a
        // different day on another device.
        return format(new Date(millis), pattern);
    }

    /**
     * Same as format.
     */
    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * Same as format.
     */
    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * Same as format.
     */
    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * The date the text gives in the pattern, or null when it does not match.
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // DateFormat.parse(String) needs only a match at the start, so extra text after the
            // pattern is ignored rather than rejected.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
