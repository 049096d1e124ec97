/*
 * Startup step that initializes the ARouter routing library with the application, with start and
 * completion entries written to TaskLog.
 */
package app.init2;

import android.app.Application;

import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class ApplicationInitTask extends Task {
    public Application application;

    public ApplicationInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        TaskLog.logStart(ApplicationInitTask.class);
        com.alibaba.android.arouter.launcher.ARouter.init(application);
        TaskLog.logCompleted(ApplicationInitTask.class);
    }

    /**
     * Overrides both isMainThread and isAsync to return true, the same pair that LogoInitTask
     * sets.
     */
    @Override
    public boolean isMainThread() {
        return true;
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
