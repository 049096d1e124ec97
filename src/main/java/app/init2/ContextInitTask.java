/*
 * Startup step that sets up the push SDK through PushHelper with the stored context, logs start
 * and completion, and flags itself async through isAsync.
 */
package app.init2;

import android.content.Context;

import app.push2.PushHelper;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class ContextInitTask extends Task {
    public Context context;

    public ContextInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(ContextInitTask.class);
        PushHelper.setupPushSdk(context);
        TaskLog.logCompleted(ContextInitTask.class);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
