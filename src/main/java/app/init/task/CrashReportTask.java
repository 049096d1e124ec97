/*
 * Waitable startup task that initialises Bugly crash reporting with a fixed app id, then tags
 * reports with a fixed channel name, logging start and completion through TaskLog.
 */
package app.init.task;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class CrashReportTask extends Task {

    public Context context;

    public CrashReportTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(CrashReportTask.class);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppChannel(context, "Xereno");
        TaskLog.logCompleted(CrashReportTask.class);
    }

    @Override
    public boolean isWaitable() {
        return true;
    }
}
