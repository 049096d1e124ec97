/*
 * Startup step that initializes ListManager with the application and a fresh, empty, raw-typed
 * ArrayList.
 */
package app.init2;

import android.app.Application;

import java.util.ArrayList;

import app.init.task2.TaskLog;
import app.kit.launch.task.Task;
import ext.list.core.ListManager;

public class ListInitTask extends Task {
    public Application application;

    public ListInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        TaskLog.logStart(ListInitTask.class);
        // This task adds no entries to the list, so ListManager receives it empty.
        ArrayList list = new ArrayList<>();
        ListManager.init(application, list);
        TaskLog.logCompleted(ListInitTask.class);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
