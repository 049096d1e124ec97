/*
 * Waitable startup task that passes the Application to PushManager.init, bracketed by TaskLog
 * start and completion entries.
 */
package app.init.task;

import android.app.Application;

import app.push.PushManager;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class ServiceInitTask extends Task {
    public Application application;

    public ServiceInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        TaskLog.logStart(ServiceInitTask.class);
        PushManager.init(application);
        TaskLog.logCompleted(ServiceInitTask.class);
    }

    @Override
    public boolean isWaitable() {
        return true;
    }

}
