/*
 * Startup task that initializes AppInitializer with the application and then sets its watermark
 * logo from AppConfig, logging start and completion around both steps.
 */
package app.init2;

import android.app.Application;

import com.syvofen.tenet.config.AppConfig;

import app.init3.AppInitializer;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class LogoInitTask extends Task {
    /**
     * Held from construction so that run can pass it to AppInitializer.init.
     */
    public Application application;

    public LogoInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        TaskLog.logStart(LogoInitTask.class);
        AppInitializer.init(application);
        AppInitializer.waterMarkLogo = AppConfig.getAppLogo();
        TaskLog.logCompleted(LogoInitTask.class);
    }

    @Override
    public boolean isMainThread() {
        return true;
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
