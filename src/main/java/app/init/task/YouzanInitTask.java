/*
 * Waitable startup task for the Youzan SDK: between TaskLog start and completion entries it guards
 * a debug-mode YouzanSDK.init call, using the X5 web adapter, behind a StringUtils.isNotEmpty
 * check on the two values later passed to init.
 */
package app.init.task;

import android.content.Context;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdkx5.YouZanSDKX5Adapter;
import com.youzan.spiderman.utils.StringUtils;

import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class YouzanInitTask extends Task {

    public Context context;

    public YouzanInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(YouzanInitTask.class);
        if (StringUtils.isNotEmpty("", "")) {
            YouzanSDK.isDebug(true);
            YouzanSDK.init(context, "", "", new YouZanSDKX5Adapter());
        }
        TaskLog.logCompleted(YouzanInitTask.class);
    }


    @Override
    public boolean isWaitable() {
        return true;
    }
}
