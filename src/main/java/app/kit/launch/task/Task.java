/*
 * Base of a launch task. Subclasses supply run, the thread choice, waiting and dependencies, and
 * each instance carries a CountDownLatch built on first use and sized by dependsOn. A runner calls
 * awaitDependencies, which blocks until onDependencyFinished has been called once per declared
 * dependency, and then runs the task. Tasks that do not run on the main thread share one cached
 * pool of daemon threads unless getExecutor is overridden.
 */
package app.kit.launch.task;

import app.init.task2.task.TaskListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 启动任务基类
 * <p>
 * Subclasses override {@link #isMainThread()}, {@link #isWaitable()} and {@link #isAsync()};
 * TaskManager and TaskSorter read them through runOnMainThread, needsWait and needsCallback.
 */
public abstract class Task {

    /**
     * Shared pool for the tasks that do not run on the main thread. Its threads are daemons, so an
     * idle pool never keeps the process alive.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "launch-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    //依赖的任务完成前，等待计数
    public volatile CountDownLatch dependencyLatch;

    public TaskListener taskListener;

    /**
     * 任务内容
     */
    public abstract void run();

    /**
     * 是否在主线程执行
     */
    public boolean isMainThread() {
        return false;
    }

    /**
     * 异步任务是否需要在 await 时等待
     */
    public boolean isWaitable() {
        return false;
    }

    /**
     * 主线程任务是否异步完成（完成时自己回调）
     */
    public boolean isAsync() {
        return false;
    }

    /**
     * 依赖的任务
     */
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    /**
     * runOnMainThread, needsWait and needsCallback only return the matching is methods, so
     * subclasses override those methods rather than these.
     */
    public boolean runOnMainThread() {
        return isMainThread();
    }

    public boolean needsWait() {
        return isWaitable();
    }

    public boolean needsCallback() {
        return isAsync();
    }

    /**
     * 是否排在其他异步任务之前
     */
    public boolean runsEarly() {
        return false;
    }

    /**
     * 排序时是否忽略依赖关系
     */
    public boolean ignoreDependencies() {
        return false;
    }

    public ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * 一个依赖的任务已完成
     */
    public void onDependencyFinished() {
        // Calls after the count reaches zero leave it at zero, so extra notifications have no
        // effect.
        getDependencyLatch().countDown();
    }

    /**
     * 等待所有依赖的任务完成
     */
    public void awaitDependencies() {
        try {
            getDependencyLatch().await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns, so the caller goes on to run the task even
            // though dependencies may be unfinished.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Synchronized so that threads arriving here first at the same moment all get one latch. With
     * two dependencies the count is 2 and await returns after two onDependencyFinished calls; a
     * null dependsOn gives 0, so await returns at once.
     */
    public synchronized CountDownLatch getDependencyLatch() {
        if (dependencyLatch == null) {
            List<Class<? extends Task>> depends = dependsOn();
            dependencyLatch = new CountDownLatch(depends == null ? 0 : depends.size());
        }
        return dependencyLatch;
    }
}
