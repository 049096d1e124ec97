package app.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.meltevel.call.rtc2.bean.CallInfo;

import app.call.CallNotificationHelper;
import app.util2.AppUtils;
import app.rtccall.CallLog;
import app.rtccall.RtcCallManager;
import rtc.callback.CallEventListener;
import rtc.callback.MessageFilter;

import io.rong.imkit.manager.IExternalModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class CallModule implements IExternalModule {
    public Context context;
    public String mobile;
    /**
     * True from onViewCreated until resetCallVisible, and checked so that the call page is not
     * opened over itself.
     */
    public boolean callVisible;

    public void checkCallStatus() {
        boolean isConnected = RtcCallManager.getInstance().isConnectedToServer();
        boolean isIncoming = RtcCallManager.getInstance().isRinging();

        CallLog.log(RtcCallManager.class.getSimpleName(),
                "checkCallStatus [ isConnected: " + isConnected + ", isCallIn: " + isIncoming + ", callVisible: " + callVisible + " ]");
        // Opens the page only when all three hold: connected to the server, a call is ringing, and
        // the call view is not shown; if any is false, nothing happens.
        if (isConnected && isIncoming && !callVisible) {
            launchCallPage(context);
        }
    }

    public String getMobile() {
        return mobile;
    }

    public void resetCallVisible() {
        this.callVisible = false;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void onInitialized(String appKey) {
        CallEventListener callEventListener = new CallEventListener() {
            @Override
            public void onIncoming(CallInfo callInfo) {

            }

            @Override
            public void onAnswer(CallInfo callInfo, String mode) {
                CallLog.log(RtcCallManager.class.getSimpleName(), "callInfo data：" + (callInfo == null ? "null" : callInfo.toString()));
                // A null callInfo has already been logged above, and here it is ignored.
                if (callInfo == null)
                    return;
                // On API 26 and above, an app in the background shows a notification instead of
                // starting the page; on older versions the page always starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (AppUtils.isForeground()) {
                        launchCallPage(context);
                    } else {
                        CallNotificationHelper notificationHelper = new CallNotificationHelper(context);
                        notificationHelper
                                .setTitle(callInfo.getPunitName() + callInfo.getUnitName())
                                .showCallNotification(true);
                    }
                } else {
                    launchCallPage(context);
                }
            }

            @Override
            public void onReject(CallInfo callInfo, String reason, boolean isIncoming) {

            }

            @Override
            public void onCancel() {
                // On cancel the call page is left alone; only a user-out broadcast with Type
                // "another" is sent.
                Intent intent = new Intent("com.syvofen.tenet.action.USER_OUT");
                intent.putExtra("Type", "another");
                context.sendBroadcast(intent);
            }
        };
        RtcCallManager.getInstance().setListener(callEventListener);
    }

    @Override
    public void onConnected(String token) {
        MessageFilter messageFilter = new MessageFilter() {
            @Override
            public boolean accept(Message message, int type) {
                // Rejects every message, whatever its type.
                return false;
            }
        };
        RtcCallManager.getInstance().setCallback(messageFilter);
    }

    @Override
    public void onViewCreated() {
        this.callVisible = true;
    }

    @Override
    public List<IPluginModule> getPlugins(Conversation.ConversationType conversationType) {
        // Adds no conversation plugins for any conversation type.
        return new ArrayList<>();
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public void onDisconnected() {

    }

    public final void launchCallPage(Context context) {
        Intent intent = new Intent();
        // NEW_TASK is needed because the stored context may not be an activity, and starting an
        // activity from such a context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri.Builder uriBuilder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        uriBuilder.appendPath("call").appendQueryParameter("isFromPush", "false");
        // mobile is null until setMobile runs and is passed along as it is.
        intent.putExtra("mobile", mobile);
        intent.setData(uriBuilder.build());
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
