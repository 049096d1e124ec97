/*
 * Thin front over the AndroidUtilCode library. It keeps the app's own entry points for the
 * application, the activity stack, the top activity, the UI thread and app status listening, while
 * the library does the work.
 */
package com.meltevel.community.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.List;

/**
 * Holds the application for code that has no context at hand, and reaches the activity stack and
 * the UI thread. The work is handed on to the AndroidUtilCode library, which init registers.
 */
public final class Utils {

    /**
     * A single shared instance with no state of its own. It only forwards to ActivityUtils.
     */
    private static final ActivityLifecycle ACTIVITY_LIFECYCLE = new ActivityLifecycle();

    private Utils() {
    }

    /**
     * Must run once in Application.onCreate before any other member is used.
     */
    public static void init(Application application) {
        // Registers the application with the library. Every other member here reads back what the
        // library holds after this call.
        com.blankj.utilcode.util.Utils.init(application);
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    /**
     * Same as getApp.
     */
    public static Application e() {
        // Returns exactly what getApp returns.
        return getApp();
    }

    public static Context getContext() {
        // Returns the application, not an activity, so it has no theme or window of an activity.
        return getApp();
    }

    /**
     * The live activities, oldest first.
     */
    public static List<Activity> getActivityList() {
        // Comes straight from the library. It can be empty when no activity is alive.
        return ActivityUtils.getActivityList();
    }

    public static ActivityLifecycle getActivityLifecycle() {
        return ACTIVITY_LIFECYCLE;
    }

    /**
     * Runs at once when called on the UI thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Forwards to the library's UI-thread runner.
        ThreadUtils.runOnUiThread(runnable);
    }

    /**
     * Tells which activity is on top.
     */
    public static final class ActivityLifecycle {

        public Activity getTopActivity() {
            // Can be null when no activity is alive.
            return ActivityUtils.getTopActivity();
        }
    }

    /**
     * Called when the app comes to the foreground or goes to the background.
     */
    public interface AppStatusListener extends com.blankj.utilcode.util.Utils.OnAppStatusChangedListener {

        /**
         * Because it extends the library's listener type, an instance can be handed to the
         * library's own registration directly.
         */
        @Override
        void onForeground(Activity activity);

        @Override
        void onBackground(Activity activity);
    }
}
