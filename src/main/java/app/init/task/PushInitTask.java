/*
 * Startup task that sets up push messaging: it builds a PushCallback that turns incoming messages
 * into notifications or custom-message handling, plus a click handler that opens a detail page,
 * and hands both to PushHelper.initPush. In the main process that call runs on a new thread, so
 * run goes on to create the call notification channel and log completion without waiting for it;
 * in any other process it runs inline.
 */
package app.init.task;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.syvofen.tenet.bean.message.PushMessage;
import com.syvofen.tenet.message.CustomMessageHandler;
import com.syvofen.tenet.message.NotificationHandler;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import app.call.CallNotificationHelper;
import app.push2.PushCallback;
import app.push2.PushHelper;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class PushInitTask extends Task {
    public Context context;

    public PushInitTask(Context context) {
        this.context = context;
    }

    /**
     * Static accessor the anonymous Runnable uses to read this task's context.
     */
    public static Context getContext(PushInitTask task) {
        return task.context;
    }

    @Override
    public void run() {
        TaskLog.logStart(PushInitTask.class);

        PushCallback callback = new PushCallback() {

            @Override
            public Notification buildNotification(Context context, UMessage uMessage) {
                return new NotificationHandler().handle(context, uMessage);
            }

            @Override
            public void handleCustomMessage(Context context, UMessage uMessage) {
                // Only the message text reaches the custom handler; the other UMessage fields are
                // not passed on.
                new CustomMessageHandler().handle(uMessage.text);
            }
        };
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            /**
             * 点击通知后打开对应详情
             */
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The default launch runs first; the detail page opens only when the message has a
                // non-empty custom payload, which is paired with its text in a PushMessage.
                super.launchApp(context, uMessage);

                if (uMessage != null && !TextUtils.isEmpty(uMessage.custom)) {
                    PushMessage pushMessage = new PushMessage(uMessage.text, uMessage.custom);
                    new NotificationHandler().toDetail(context, pushMessage);
                }
            }
        };
        if (UMUtils.isMainProgress(context)) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    PushHelper.initPush(getContext(PushInitTask.this), 1, "com.syvofen.tenet", callback, notificationClickHandler);
                }
            }).start();
        } else {
            PushHelper.initPush(context, 1, "com.syvofen.tenet", callback, notificationClickHandler);
        }

        CallNotificationHelper.ensureNotificationChannel(context);
        TaskLog.logCompleted(PushInitTask.class);
    }

    @Override
    public boolean isWaitable() {
        return true;
    }
}
