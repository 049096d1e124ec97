/*
 * Handles a forced-logout broadcast: unless there is no foreground activity or the top one carries
 * WithNoNeedToken, it logs the user out, clears App's callback store, finishes every activity and
 * opens LoginActivity.
 */
package app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvofen.tenet.App;
import com.syvofen.tenet.annotation.WithNoNeedToken;
import com.syvofen.tenet.module.account.activity.LoginActivity;

import app.util.Logger;
import app.util.MiscUtil;
import app.util2.ActivityUtils;

public class ForceOfflineReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent pushIntent) {
        Logger.log("服务器强制下线通知,或账户在别处登录");

        Activity activity = ActivityUtils.getTopActivity();
        // With no activity on top there is nothing to replace, so the broadcast is ignored.
        if (activity == null) {
            return;
        }

        //不需要用户token的页面
        WithNoNeedToken withNoNeedToken = activity.getClass().getAnnotation(WithNoNeedToken.class);
        // Screens marked WithNoNeedToken don't need a session, so a forced logout leaves them
        // open.
        if (withNoNeedToken != null) {
            return;
        }

        // Log out and clear the cached database entities before finishing activities and showing login.
        App.getInstance().logout(context, false);
        App.getInstance().getCallback().clear();
        ActivityUtils.finishAllActivities();

        // The broadcast's Type extra is copied onto this intent as-is, null when the broadcast has
        // none.
        Intent loginIntent = new Intent();
        loginIntent.setClass(context, LoginActivity.class);
        // NEW_TASK is required because a receiver's Context is not an Activity.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 传递类型
        loginIntent.putExtra("Type", pushIntent.getStringExtra("Type"));
        startPersonalApp(context, loginIntent);
    }


    public static void startPersonalApp(Context context, Intent loginIntent) {
        // If the package's process is running, the login screen starts alone; otherwise the
        // package's launch intent starts first and login is stacked on top of it.
        if (MiscUtil.isProcessRunning(context, "com.syvofen.tenet")) {
            context.startActivity(loginIntent);
        } else {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.syvofen.tenet");
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{intent, loginIntent});
        }
    }
}
