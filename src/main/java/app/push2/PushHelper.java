/*
 * Static helpers around Umeng push. initPush configures the SDK, mutes notification sound, lights
 * and vibration, installs the message and click handlers, registers the device and then the vendor
 * channels; setupPushSdk and the alias methods are separate entry points, and handleHmsCoreUpdate
 * consumes a flag held on SealNotificationReceiver. Registration and alias failures are only
 * written to the log under the PushAs tag and never returned to the caller.
 */
package app.push2;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.syvofen.tenet.receiver.SealNotificationReceiver;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import io.rong.push.RongPushClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegister;

public class PushHelper {

    /**
     * 尝试解决 HMS Core 更新问题
     */
    public static void handleHmsCoreUpdate(Activity activity) {
        // The flag is cleared before the resolve call, so each time it is set the HMS Core update
        // is attempted once.
        if (SealNotificationReceiver.needUpdate) {
            SealNotificationReceiver.needUpdate = false;
            RongPushClient.resolveHMSCoreUpdate(activity);
        }
    }

    /**
     * 推送删除设置别名
     */
    public static void deleteAlias2(Context context, String deviceId, String type) {
        // The result arrives later in the callback, and only a failure leaves a trace, as an error
        // log line.
        PushAgent.getInstance(context).deleteAlias(deviceId, type, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
                if (!isSuccess) {
                    Log.e("PushAs", "推送清除别名失败, Message: " + s);
                }
            }
        });
    }

    public static void initPush(Context context, int deviceType, String resouce, PushCallback callback, UmengNotificationClickHandler notificationClickHandler) {
        // deviceType and the package name in resouce are passed through unchanged; PushInitTask
        // supplies 1 and a fixed package name.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Xereno", deviceType, "YOUR_UMENG_MESSAGE_SECRET");
        //U-Push log 不输出
        UMConfigure.setLogEnabled(false);

        PushAgent mPushAgent = PushAgent.getInstance(context);
        //关闭声音
        mPushAgent.setNotificationPlaySound(0);
        //关闭灯光
        mPushAgent.setNotificationPlayLights(0);
        //关闭震动
        mPushAgent.setNotificationPlayVibrate(0);

        //设置资源包名
        mPushAgent.setResourcePackageName(resouce);

        // Handlers are installed before register, so messages delivered once the device is
        // registered already go through the callback and click handler.
        setupMessageHandler(context, mPushAgent, callback, notificationClickHandler);

        registerDevice(mPushAgent);


        // 注册厂商推送通道
        registerVendorPush(context);
    }

    /**
     * Registers each vendor channel in turn; the Huawei call needs the Application, so the
     * application context is cast to it.
     */
    public static void registerVendorPush(Context context) {
        // 华为通道注册
        HuaWeiRegister.register((Application) context.getApplicationContext());

        // 小米通道注册
        MiPushRegister.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        HeytapPushManager.init(context, false);
        // OPPO通道注册
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        // VIVO通道注册
        VivoRegister.register(context);
    }

    public static void registerDevice(PushAgent mPushAgent) {
        // The registration result comes back asynchronously; only a failure is logged, with its
        // error code and message.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                String summary = "推送注册成功，DeviceToken: " + deviceToken;
            }

            @Override
            public void onFailure(String errorCode, String s1) {
                String errorInfo = "推送注册失败: " + errorCode + ", " + s1;
                Log.e("PushAs", errorInfo);
            }
        });
    }

    public static void setupMessageHandler(Context context, PushAgent mPushAgent, PushCallback callback, UmengNotificationClickHandler notificationClickHandler) {
        // 创建通知消息回调
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                // Custom messages are posted to the main thread before the callback runs, so
                // handleCustomMessage may touch the UI; the message is tracked as clicked even
                // when no callback is set.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.handleCustomMessage(context, uMessage);
                        }
                        UTrack.getInstance(context).trackMsgClick(uMessage);
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // With a callback, its notification replaces the SDK default; without one,
                // UmengMessageHandler's own notification is used.
                if (callback != null) {
                    return callback.buildNotification(context, uMessage);
                } else {
                    return super.getNotification(context, uMessage);
                }
            }
        });

        // 消息处理回调
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    public static void setupPushSdk(Context context) {

        // Unlike initPush, this only calls PushAgent.setup and UMConfigure.preInit with the app
        // key, leaving handlers and registration to initPush.
        PushAgent.setup(context, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Xereno");

    }

    public static void requestNotificationPermission(Context activity) {
        // Asks for permission only where the Heytap push service reports support; elsewhere the
        // call does nothing.
        if (HeytapPushManager.isSupportPush()) {
            HeytapPushManager.requestNotificationPermission();
        }

    }

    public static void setAlias2(Context context, String userId, String type) {
        // Binds userId under the given alias type; as with deleteAlias2, only failures are logged.
        PushAgent.getInstance(context).setAlias(userId, type, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
                if (!isSuccess) {
                    Log.e("PushAs", "推送设置别名失败, Message: " + s);
                }
            }
        });
    }
}
