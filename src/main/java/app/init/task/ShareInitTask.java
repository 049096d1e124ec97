/*
 * Startup task that sets the app id and secret on the WeChat and WeChat Moments platform entries,
 * then initialises ShareHelper with its own key and secret, enabling those two platforms plus
 * ShortMessage.
 */
package app.init.task;

import android.content.Context;

import com.meltevel.community.common.share.Platform;

import app.share.model.ShareHelper;
import app.init.task2.TaskLog;
import app.kit.launch.task.Task;

public class ShareInitTask extends Task {

    public Context context;

    public ShareInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        TaskLog.logStart(ShareInitTask.class);
        Platform wechat = Platform.WeChat;
        wechat.setAppId("YOUR_WECHAT_APP_ID");
        wechat.setAppSecret("YOUR_WECHAT_APP_SECRET");

        Platform wechatMoments = Platform.WeChatMoments;
        wechatMoments.setAppId("YOUR_WECHAT_APP_ID");
        wechatMoments.setAppSecret("YOUR_WECHAT_APP_SECRET");
        // Runs after both platforms have their id and secret set, so they reach initSdk already
        // configured.
        ShareHelper.initSdk(context, "YOUR_SHARESDK_APP_KEY", "YOUR_SHARESDK_APP_SECRET", wechat, wechatMoments, Platform.ShortMessage);
        TaskLog.logCompleted(ShareInitTask.class);
    }

    @Override
    public boolean isWaitable() {
        return true;
    }
}
