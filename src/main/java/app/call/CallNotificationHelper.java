/*
 * Builds and posts the high-priority incoming call notification. showCallNotification clears
 * existing push notifications, wraps a broadcast into a PendingIntent, builds a full-screen
 * notification with a custom layout and posts it under id 1542019. The title and content fields,
 * set through the chained setters, fill the custom RemoteViews, so they must be set before the
 * notification is shown. The notification uses the "call_pass_through" channel, which
 * ensureNotificationChannel creates on API 26 and later; that must happen before the first post.
 * cancelCallNotifications removes both ids this class uses, 2500 and 1542019.
 */
package app.call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import app.util2.StringUtils2;

import com.syvofen.tenet.call.R;
import com.syvofen.tenet.config.AppConfig;

import io.rong.push.RongPushClient;

public class CallNotificationHelper {
    public String content;
    public String title;
    public Context context;

    public CallNotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * The broadcast is limited to this app's package, and the "localMessage" extra carries the
     * video flag. FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the
     * same request code, so a later call with code 2 changes the isVideo value already posted.
     */
    public static PendingIntent createPendingIntent(Context context, int requestCode, boolean isVideo) {
        Intent intent = new Intent();
        intent.putExtra("localMessage", isVideo);
        intent.setAction("com.meltevel.voip.intent.MESSAGE_CLICKED");
        intent.setPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23 (M), so it is added only from there on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    public static void ensureNotificationChannel(Context context) {
        createNotificationChannel3(context);
    }

    public static void createNotificationChannel3(final Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            // This id must match the one passed to setChannelId in buildNotification. Once a
            // channel exists, its sound and importance can no longer be changed this way, so edits
            // here do not reach devices where the channel was already created.
            NotificationChannel channel = new NotificationChannel("call_pass_through",
                    "音视频通话邀请通知",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("收到音视频通话邀请提醒通知");
            channel.enableVibration(true);
            channel.enableLights(true);

            // The sound is addressed by the raw resource's numeric id inside this package.
            Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName()
                    + "/" + R.raw.call_incomming);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build();
            channel.setSound(notificationSound, audioAttributes);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not reset its sound or importance,
            // so repeated calls leave the existing channel in place.
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void cancelCallNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both ids are cancelled because showCallNotification clears 2500 and posts under 1542019.
        notificationManager.cancel(2500);
        notificationManager.cancel(1542019);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final Notification buildNotification(Context context, String title, PendingIntent pendingIntent, String content) {
        int devVersion = Build.VERSION.SDK_INT;
        boolean is21 = devVersion >= 21;
        int notification_small_icon = context.getResources()
                .getIdentifier("notification_small_icon", "drawable",
                        context.getPackageName());

        // Uses a drawable named notification_small_icon when the app has one (getIdentifier
        // returns 0 otherwise); if not, it falls back to the application icon.
        int iconResId = context.getApplicationInfo().icon;
        if (notification_small_icon > 0 && is21) {
            iconResId = notification_small_icon;
        }

        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentIntent(pendingIntent);
        // The same PendingIntent serves as both the tap action and the full-screen intent.
        builder.setFullScreenIntent(pendingIntent, true);
        builder.setPriority(Notification.PRIORITY_HIGH); //设置该通知优先级
        builder.setCategory(Notification.CATEGORY_CALL);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setSmallIcon(iconResId);
        // The title argument only becomes the ticker. The visible text comes from the title and
        // content fields, through createContentView.
        builder.setTicker(title);

        // Two separate RemoteViews are built from the same fields, one for the collapsed view and
        // one for the expanded view.
        builder.setCustomContentView(createContentView(context));
        builder.setCustomBigContentView(createContentView(context));

        builder.setAutoCancel(true);

        if (devVersion >= 26)
            builder.setChannelId("call_pass_through");

        return builder.build();
    }

    public final RemoteViews createContentView(Context context) {
        // Fills the notify_voip layout with the app logo and the current values of the title and
        // content fields.
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notify_voip);
        remoteView.setImageViewResource(R.id.logo, AppConfig.getAppLogo());
        remoteView.setTextViewText(R.id.title_text, title);
        remoteView.setTextViewText(R.id.content_text, content);
        return remoteView;
    }

    public CallNotificationHelper setContent(String content) {
        this.content = content;
        return this;
    }

    public CallNotificationHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void showCallNotification(boolean isVideo) {
        // A runtime guard matching the annotation: below API 26 nothing is posted, because the
        // channel is needed.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }
        // Only content gets a default; title is used as set, even when it was never set.
        if (StringUtils2.isEmpty(content)) {
            content = "邀请您进行通话";
        }
        RongPushClient.clearAllPushNotifications(context);
        // The request code 2 is fixed, so every call reuses and updates the same pending intent.
        PendingIntent pendingIntent = createPendingIntent(context, 2, isVideo);
        String ticker = "Call";
        Notification notification = buildNotification(context, ticker, pendingIntent, "Calling...");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2500 is cancelled before posting under 1542019, so at most the new one of the two
        // remains.
        notificationManager.cancel(2500);
        if (null != notification)
            notificationManager.notify(1542019, notification);
    }
}
