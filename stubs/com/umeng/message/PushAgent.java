/* Stand-in for Umeng push >= 6.4 (com.umeng.message.PushAgent): keeps the push settings and handlers;
 * with no push service reachable, registration and alias calls report failure to their callbacks
 * (on the main thread), as a device without the service sees them. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {

    private static PushAgent sInstance;
    private static String sAppKey;
    private static String sMessageSecret;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;
    private String mResourcePackageName;
    private int mNotificationPlaySound;
    private int mNotificationPlayLights;
    private int mNotificationPlayVibrate;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent(context);
        return sInstance;
    }

    public static void setup(Context context, String appKey, String messageSecret) {
        sAppKey = appKey;
        sMessageSecret = messageSecret;
    }

    public void onAppStart() {
    }

    public void register(final UPushRegisterCallback callback) {
        if (callback == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "push service unavailable");
            }
        });
    }

    /** The device token; empty while the device is not registered. */
    public String getRegistrationId() {
        return "";
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        notRegistered(callback);
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        notRegistered(callback);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        notRegistered(callback);
    }

    private void notRegistered(final UPushAliasCallback callback) {
        if (callback == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, "device token is empty");
            }
        });
    }

    public void setResourcePackageName(String packageName) {
        mResourcePackageName = packageName;
    }

    public String getResourcePackageName() {
        return mResourcePackageName != null ? mResourcePackageName : mContext.getPackageName();
    }

    public void setNotificationPlaySound(int mode) {
        mNotificationPlaySound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        mNotificationPlayLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        mNotificationPlayVibrate = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }
}
