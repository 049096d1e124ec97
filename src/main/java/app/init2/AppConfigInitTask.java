/*
 * Startup step that sets up logging and app configuration, clears the voice cache and then all
 * caches, and finally starts the file logger, with start and completion entries written to TaskLog
 * around the work.
 */
package app.init2;

import android.content.Context;

import com.syvofen.tenet.config.AppConfig;

import app.storage.CacheManager;
import app.util.FileLogger;
import app.util.LogUtils2;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class AppConfigInitTask extends Task {
    public Context context;

    public AppConfigInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(AppConfigInitTask.class);
        LogUtils2.init(context, "property");
        AppConfig.init();
        CacheManager.clearVoiceCache(context);
        CacheManager.clearAllCaches(context);
        FileLogger.init(context);
        TaskLog.logCompleted(AppConfigInitTask.class);
    }

    /**
     * Marks this step for the main thread; unlike most sibling tasks, it does not override
     * isAsync.
     */
    @Override
    public boolean isMainThread() {
        return true;
    }
}
