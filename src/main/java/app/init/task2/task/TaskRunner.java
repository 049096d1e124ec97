/*
 * Runnable that blocks until a Task's dependency latch opens, runs the task, and then tells
 * TaskManager to release the tasks that depend on it and to record it as finished.
 */
package app.init.task2.task;

import app.init.task2.TaskManager;
import app.kit.launch.task.Task;

/**
 * 执行一个任务：先等依赖完成，再执行，最后通知依赖它的任务并标记完成
 */
public class TaskRunner implements Runnable {

    public Task task;

    public TaskManager taskManager;

    public TaskRunner(Task task, TaskManager taskManager) {
        this.task = task;
        this.taskManager = taskManager;
    }

    @Override
    public void run() {
        // Blocks whichever thread runs this, so a main-thread task with unfinished dependencies
        // holds up the main thread until they count down.
        task.awaitDependencies();
        task.run();
        // 主线程上异步完成的任务由自己的回调标记完成
        if (!task.needsCallback() || !task.runOnMainThread()) {
            taskManager.notifyDependents(task);
            taskManager.markFinished(task);
        }
    }
}
