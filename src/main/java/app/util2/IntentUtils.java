/*
 * Builds ACTION_DIAL intents for a number, and the three other names return the same kind of
 * intent.
 */
package app.util2;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents to hand a phone number to the dialer. They open the dialer with the number filled in
 * and need no call permission; the user places the call.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent getDialIntent(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the intent be started from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Same as getDialIntent.
     */
    public static Intent getCallIntent(String phone) {
        // This only dials; no ACTION_CALL intent is built here.
        return getDialIntent(phone);
    }

    /**
     * Same as getDialIntent.
     */
    public static Intent dial(String phone) {
        return getDialIntent(phone);
    }

    /**
     * Same as getDialIntent.
     */
    public static Intent createCallIntent(String phone) {
        return getDialIntent(phone);
    }
}
