package app.init.task2.task;

/**
 * 任务回调：给在主线程异步完成的任务设置
 */
public interface TaskListener {
}
