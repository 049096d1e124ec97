/*
 * Startup step that opens the writable database and hands a new DAO session to the App singleton.
 */
package app.init2;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvofen.tenet.App;

import app.db.core.DaoMaster;
import app.data.DatabaseManager;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class DatabaseInitTask extends Task {
    public Context context;

    public DatabaseInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(DatabaseInitTask.class);

        // getWritableDatabase opens or creates the "dld_db" file and, as SQLiteOpenHelper does,
        // runs the helper's create or upgrade callbacks first; the null argument is the cursor
        // factory.
        SQLiteOpenHelper upgradeHelper = new DatabaseManager.UpgradeHelper(context, "dld_db", null);
        DaoMaster master = new DaoMaster(upgradeHelper.getWritableDatabase());
        // The session only reaches App through setCallback here, so it is absent until this task
        // has run.
        App.getInstance().setCallback(master.newSession());

        TaskLog.logCompleted(DatabaseInitTask.class);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
