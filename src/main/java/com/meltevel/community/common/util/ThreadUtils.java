/*
 * Background work helper. A Task runs doInBackground on one shared scheduled pool and then posts
 * exactly one of onSuccess or onFail to the main looper.
 */
package com.meltevel.community.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a background pool and hands their result or failure back on the UI thread.
 */
public final class ThreadUtils {

    /**
     * Bound to the main looper, so everything posted to it runs on the UI thread whichever thread
     * posts it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Sized from the core count: with 4 cores it holds 9 threads. No shown code shuts the pool
     * down.
     */
    private static final ScheduledExecutorService POOL =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors() + 1);

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the task in the background; its callbacks come on the UI thread.
     */
    public static <T> void execute(Task<T> task) {
        // The Task's run catches every throwable, so failures reach onFail and are not lost inside
        // the pool.
        POOL.execute(task);
    }

    /**
     * As execute, after the delay.
     */
    public static <T> void executeWithDelay(Task<T> task, long delay, TimeUnit unit) {
        // The delay counts from this call, in the given unit. Delivery of results is the same as
        // for execute.
        POOL.schedule(task, delay, unit);
    }

    /**
     * A background job: doInBackground runs on the pool, then onSuccess or onFail on the UI thread.
     */
    public abstract static class Task<T> implements Runnable {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onFail(Throwable t);

        @Override
        public final void run() {
            try {
                // Any Throwable, including Errors, thrown here is routed to onFail.
                final T result = doInBackground();
                // The result is posted rather than delivered directly, so onSuccess runs on the UI
                // thread, later, even when the task was started from it.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                // The failure is also posted, so onFail always runs on the UI thread.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onFail(t);
                    }
                });
            }
        }
    }

    /**
     * A Task whose failure is only logged.
     */
    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onFail(Throwable t) {
            // onSuccess stays abstract, so subclasses still have to handle the result.
            android.util.Log.e("ThreadUtils", "task failed", t);
        }
    }
}
