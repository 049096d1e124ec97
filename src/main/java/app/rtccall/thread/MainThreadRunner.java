/*
 * Holds one Handler bound to the main Looper, created when the class loads, and posts runnables to
 * it, so the work always runs later as a queued message rather than inline.
 */
package app.rtccall.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the UI thread.
 */
public final class MainThreadRunner {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    /**
     * Queues the runnable on the UI thread, even when called from it.
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
