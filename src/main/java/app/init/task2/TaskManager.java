/*
 * Collects startup tasks, orders them by dependency and runs them. Background tasks go to each
 * task's own executor wrapped in TaskRunner, and main-thread tasks then run inline on the caller.
 * The required order is init, getInstance, addTask for each task, start, then optionally await.
 * Waitable tasks, those neither on the main thread nor exempt from waiting, are counted as they
 * are added. start sizes a CountDownLatch from that count and markFinished counts it down.
 * dependents maps each class to the tasks that declared it, so notifyDependents can call
 * onDependencyFinished on them.
 */
package app.init.task2;

import android.content.Context;

import androidx.annotation.UiThread;

import com.meltevel.community.common.util.ThreadUtils;

import app.init.graph.TaskSorter;
import app.kit.launch.task.Task;
import app.init.task2.task.TaskListener;
import app.init.task2.task.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务管理器
 */
public class TaskManager {

    /**
     * Recorded once in init, so start checks the thread that init ran on, not the thread calling
     * start.
     */
    public static boolean onMainThread = false;

    public static Context appContext = null;

    public static volatile boolean initialized = false;

    /**
     * Each call returns a fresh manager with its own lists and counters, and only the static
     * fields are shared. It throws until init has received a non-null context.
     */
    public static TaskManager getInstance() {
        if (!initialized) {
            throw new RuntimeException("小子，必须滴在主线程初始化");
        }
        return new TaskManager();
    }

    /**
     * 初始化启动器的主线程
     */
    public static void init(Context context) {
        // A null context is ignored and leaves initialized false, so getInstance keeps throwing.
        if (context != null) {
            appContext = context;
            initialized = true;
            onMainThread = isMainThread();
        }
    }

    public static boolean isMainThread() {
        return ThreadUtils.isMainThread();
    }

    //存放被依赖关系
    public HashMap<Class<? extends Task>, ArrayList<Task>> dependents = new HashMap<>();

    //所需的任务类集合
    public List<Task> tasks = new ArrayList<>();

    public List<Class<? extends Task>> taskClasses = new ArrayList<>();

    //已完成任务集合
    public volatile List<Class<? extends Task>> finishedClasses = new ArrayList<>(100);

    public volatile List<Task> mainTasks = new ArrayList<>();

    //等待线程个数的计数器
    public CountDownLatch latch;

    //等待线程个数
    public AtomicInteger pendingCount = new AtomicInteger();

    public List<Future> futures = new ArrayList<>();

    /**
     * 添加需要管理的任务
     */
    public TaskManager addTask(Task task) {
        if (task != null) {
            //把所有待添加的任务，当做被依赖对象
            registerDependencies(task);
            tasks.add(task);
            taskClasses.add(task.getClass());

            //需要等待的任务，等待计数加一
            if (isWaitable(task)) {
                // start reads this count once to size the latch, so every task must be added
                // before start.
                pendingCount.getAndIncrement();
            }
        }
        return this;
    }

    /**
     * 主线程等待所有异步任务完成
     */
    @UiThread
    public void await() {
        try {
            // Must follow start, which creates latch. The wait ends after 10000 ms even if tasks
            // are still pending, and an interrupt ends it silently.
            if (pendingCount.get() > 0) {
                latch.await(10000, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * 注册被依赖关系
     */
    public final void registerDependencies(Task target) {
        if (target.dependsOn() != null && target.dependsOn().size() > 0) {
            for (Class cls : target.dependsOn()) {
                // Each dependency class gets its list on first use. If that class has already
                // finished, the target is notified at once so the earlier completion is not
                // missed. This applies only to waitable classes, since only those enter
                // finishedClasses.
                if (dependents.get(cls) == null) {
                    dependents.put(cls, new ArrayList<Task>());
                }
                //把当前依赖对象存放到被依赖的 表 中去
                dependents.get(cls).add(target);
                // 被依赖的任务已经完成时，直接通知当前任务
                if (finishedClasses.contains(cls)) {
                    target.onDependencyFinished();
                }
            }
        }
    }

    /**
     * 开启异步任务
     */
    public final void startAsyncTasks() {
        for (Task task : tasks) {

            // Main-thread tasks are only collected here and run later by runMainTasks. Those that
            // need a callback get an empty anonymous TaskListener.
            if (task.runOnMainThread()) {
                mainTasks.add(task);
                if (task.needsCallback()) {
                    task.setTaskListener(new TaskListener() {
                    });
                }
            } else {
                // Every background task is submitted before any main-thread task runs, so
                // background tasks run alongside runMainTasks.
                Future future = task.getExecutor().submit(new TaskRunner(task, this));
                futures.add(future);
            }
        }
    }

    /**
     * 在主线程执行任务
     */
    public final void runMainTasks() {
        for (Task task : mainTasks) {
            // Each main-thread task runs synchronously in sorted order on the caller, through the
            // same TaskRunner wrapper used for background tasks.
            new TaskRunner(task, this).run();
        }
    }

    public final boolean isWaitable(Task task) {
        return !task.runOnMainThread() && task.needsWait();
    }

    /**
     * 标记已完成的任务
     */
    public void markFinished(Task task) {
        // Only waitable tasks record completion and count the latch down, matching what addTask
        // counted. pendingCount drops with the latch so that a later await can skip waiting.
        if (isWaitable(task)) {
            finishedClasses.add(task.getClass());
            latch.countDown();
            pendingCount.getAndDecrement();
        }
    }

    /**
     * 通知依赖对象 可以开始 执行了
     */
    public void notifyDependents(Task task) {
        // Dependents are looked up by the finished task's exact class, the same key that
        // registerDependencies used from dependsOn.
        ArrayList<Task> dependentsTask = dependents.get(task.getClass());
        if (dependentsTask != null && dependentsTask.size() > 0) {
            for (Task t : dependentsTask) {
                t.onDependencyFinished();
            }
        }
    }

    /**
     * 启动器启动，开始执行任务
     */
    @UiThread
    public void start() {
        if (!onMainThread) {
            throw new RuntimeException("启动器必须要在主线程启动");
        }
        // Sorting replaces tasks with the ordered list. taskClasses keeps the insertion order,
        // which matches tasks only for the index lookups that happen during the sort.
        if (tasks.size() > 0) {
            //按照依赖关系，排序任务
            tasks = TaskSorter.sort(tasks, taskClasses);
            // 需要等待的异步任务个数
            latch = new CountDownLatch(pendingCount.get());
            // 启动异步任务，再在主线程执行主线程任务
            startAsyncTasks();
            // Main-thread tasks start only after every background task has been submitted.
            runMainTasks();
        }
    }
}
