/*
 * Holds the Application in a public static field set by init; the field is null until init runs.
 */
package app.util2;

import android.app.Application;

/**
 * Keeps the application for code that has no context of its own.
 */
public class AppHelper {

    public static Application application;

    public static void init(Application application) {
        AppHelper.application = application;
    }
}
