package app.init2;

import android.content.Context;

import app.init.task2.TaskLog;
import app.kit.launch.task.Task;
import h.p.a.b.b_2;
import h.p.a.b.c_2;
import h.p.a.b.d_2;

public class ImageLoaderInitTask extends Task {
    public Context context;

    public ImageLoaderInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(ImageLoaderInitTask.class);

        b_2 defaultOptions = new b_2.b_3()
                .u(true)
                .v(true)
                .t();
        d_2 config = new d_2.b_2(context)
                .u(defaultOptions)
                .w(50 * 1024 * 1024)
                .v(100)
                .A()
                .t();
        c_2.a().b(config);

        TaskLog.logCompleted(ImageLoaderInitTask.class);
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
