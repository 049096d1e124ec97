/*
 * Runs app startup in three steps: initEarlySdk hands the context to TaskManager.init, then
 * initFirstBatch and initSecondBatch each fetch the shared TaskManager through getInstance, chain
 * tasks onto it with addTask, call start and then await before returning. The first batch sets up
 * crash reporting, sharing and push SDKs; the second sets up app resources such as config,
 * database, image loading and receivers. Because the batch methods run one after another on the
 * caller's thread, no second-batch task is queued until initFirstBatch has returned.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import app.init.task.CrashReportTask;
import app.init.task.PushInitTask;
import app.init.task.ServiceInitTask;
import app.init.task.ShareInitTask;
import app.init.task.YouzanInitTask;
import app.init2.ApplicationInitTask;
import app.init2.AppConfigInitTask;
import app.init2.ContextInitTask;
import app.init2.DatabaseInitTask;
import app.init2.ImageLoaderInitTask;
import app.init2.ListInitTask;
import app.init2.LoadingCallbackInitTask;
import app.init2.LogoInitTask;
import app.init2.UserOutReceiverInitTask;
import app.init.task2.TaskManager;

public class AppInitializer {

    /**
     * 需要优先初始化的部分
     */
    public static void initEarlySdk(Context app) {
        TaskManager.init(app);
    }

    /**
     * 初始化第三方sdk及项目启动必须初始化的资源
     */
    public static void initFirstBatch(Application app) {
        TaskManager taskManager = TaskManager.getInstance();

        taskManager.addTask(new CrashReportTask(app))           //1.崩溃监控
                .addTask(new ShareInitTask(app))                //2.分享sdk
                .addTask(new PushInitTask(app))                 //3.推送sdk
                .addTask(new ServiceInitTask(app))              //4.三方推送
                .addTask(new YouzanInitTask(app))               //5.有赞sdk
                .start();
        taskManager.await();
    }

    /**
     * 初始化项目必要资源
     */
    public static void initSecondBatch(Application app) {
        TaskManager taskManager = TaskManager.getInstance();

        taskManager.addTask(new LogoInitTask(app))
                .addTask(new ApplicationInitTask(app))
                .addTask(new AppConfigInitTask(app))
                .addTask(new DatabaseInitTask(app))
                .addTask(new ImageLoaderInitTask(app))
                .addTask(new ListInitTask(app))
                .addTask(new LoadingCallbackInitTask(app))
                .addTask(new UserOutReceiverInitTask(app))
                .addTask(new ContextInitTask(app))
                .start();
        taskManager.await();
    }


}
