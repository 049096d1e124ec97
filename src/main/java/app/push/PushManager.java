/*
 * Connects and disconnects the RongIMClient link used for calls, and sets up push and the
 * incoming-call notification channel. init runs first: it hands the push config to RongPushClient
 * before RtcCall.init, registers CallModule with InternalModuleManager, sends it the app key and
 * creates the channel. connect and disconnect both read the client's current connection status.
 * connect does nothing while a link is up or being set up, and disconnect tears the link down only
 * in those states. InternalModuleManager is the shared state that hears about mobile numbers,
 * connects and disconnects.
 */
package app.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;

import com.syvofen.tenet.call.R;
import com.meltevel.community.common.util.Utils;

import app.module.CallModule;
import app.module.InternalModuleManager;
import app.rtccall.RtcCall;
import app.util.MiscUtil;
import app.util.Logger;
import app.util2.StringUtils2;
import app.util2.SystemUtils;
import rtc.callback.ConnectCallback;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

public class PushManager {

    private static final String TAG = PushManager.class.getSimpleName();

    /**
     * Returns early when the status is CONNECTED or CONNECTING, so repeated calls never start a
     * second connect, and an empty userId is logged and ignored. The mobile is stored before
     * RtcCall.connect and cleared again in onStart, and notifyConnected receives the userId only
     * from onSuccess.
     */
    public static void connect(final String userId, String mobile) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status =
                RongIMClient.getInstance().getCurrentConnectionStatus();
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ||
                status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            return;
        }
        if (StringUtils2.isEmpty(userId)) {
            Logger.error(TAG, "connect error, token is empty!!");
            return;
        }
        Logger.info(TAG, "connect start");
        InternalModuleManager.getInstance().setMobile(mobile);
        RtcCall.connect(Utils.getApp(), userId, new ConnectCallback() {
            @Override
            public void onStart() {
                Logger.error(TAG, "connect token incorrect!!");
                InternalModuleManager.getInstance().setMobile("");
            }

            @Override
            public void onConnectError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // Errors are only logged; nothing is retried and the module manager is not told.
                Logger.error(TAG, "connect error: " + connectionErrorCode.getValue());
            }

            @Override
            public void onSuccess(String s) {
                Logger.info(TAG, "connect success: " + s);
                InternalModuleManager.getInstance().notifyConnected(userId);
            }
        });
    }

    /**
     * RtcCall.disconnect is called only while connected or connecting, with clearPush passed
     * through, but notifyDisconnected runs in every case, so listeners hear of a disconnect even
     * when no link existed.
     */
    public static void disconnect(boolean clearPush) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status =
                RongIMClient.getInstance().getCurrentConnectionStatus();
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ||
                status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            RtcCall.disconnect(clearPush, false);
        }
        InternalModuleManager.getInstance().notifyDisconnected();
    }

    public static void init(Application app) {
        PushConfig config = new PushConfig.Builder()
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableHWPush(true)
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .enableVivoPush(true)
                .enableMiPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                .build();
        // The push config is set on RongPushClient before RtcCall.init runs.
        RongPushClient.setPushConfig(config);
        RtcCall.init(app, "YOUR_RONG_APP_KEY", true, true);

        // InternalModuleManager must be initialized with CallModule before getInstance is used on
        // the next line.
        InternalModuleManager.init(app, new CallModule());
        InternalModuleManager.getInstance().notifyInitialized("YOUR_RONG_APP_KEY");

        createNotificationChannel2(app);
    }


    /**
     * Notification channels exist only from API 26 (Android 8.0), so on older versions this method
     * does nothing.
     */
    public static void createNotificationChannel2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "来电提醒";
            String description = "收到来电提醒通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("call_invite", name, importance);
            channel.setDescription(description);

            String uriStr;
            // Huawei devices always get the bundled call_incomming sound; other devices get it
            // unless SystemUtils.isRestricted() is true, in which case the URI string is empty.
            if (MiscUtil.isHuaweiDevice()) {
                uriStr = "android.resource://" + context.getPackageName() + "/" + R.raw.call_incomming;
            } else {
                uriStr = SystemUtils.isRestricted() ?
                        "" : "android.resource://" + context.getPackageName() + "/" + R.raw.call_incomming;
            }
            channel.enableVibration(true);
            channel.enableLights(true);
            // The channel's sound is described as sonification for voice communication, with the
            // ring stream as its legacy stream type.
            channel.setSound(Uri.parse(uriStr), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build());

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

}
