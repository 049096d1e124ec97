/*
 * Hooks PushHelper uses to build a notification for a push message or to handle a custom message.
 */
package app.push2;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * 友盟推送回调
 */
public interface PushCallback {

    Notification buildNotification(Context context, UMessage uMessage);

    void handleCustomMessage(Context context, UMessage uMessage);
}
