/*
 * Writes the message at debug level to the Android log under the given tag.
 */
package app.rtccall;

import android.util.Log;

/**
 * Debug log of the call flow.
 */
public class CallLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
