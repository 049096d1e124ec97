/*
 * Wraps RongIMClient and RtcCallManager in static calls. init must run before connect, and
 * disconnect can tear down the call manager before closing the connection. Connection results
 * reach the app's own ConnectCallback, which splits the RongIMClient error codes into two paths.
 */
package app.rtccall;

import android.app.Application;
import android.content.Context;

import io.rong.imlib.RongIMClient;
import rtc.callback.ConnectCallback;

/**
 * Static entry points for the call messaging connection: sets up the RongCloud client and the call
 * manager, and connects or disconnects the current user.
 */
public class RtcCall {

    /**
     * @param initCall registers the call manager's message and connection listeners
     * @param initRtc  initialises the RTC engine and its default video stream
     */
    public static void init(Application app, String appKey, boolean initCall, boolean initRtc) {
        // The client is initialised unconditionally, before either flag is looked at; the two
        // flags then act independently of each other.
        RongIMClient.init(app, appKey);
        if (initCall) {
            RtcCallManager.getInstance().initCallManager();
        }
        if (initRtc) {
            RtcCallManager.getInstance().initRtc(app);
            // The engine is initialised first, and only then is its video stream configured.
            RtcCallManager.getInstance().configureVideoStream(app);
        }
    }

    /**
     * Connects with the user's token. An incorrect token is reported through onStart, any other
     * failure through onConnectError.
     */
    public static void connect(Context context, String token, final ConnectCallback callback) {
        // The callback parameter is final so the anonymous RongIMClient callback can capture it.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    callback.onStart();
                } else {
                    callback.onConnectError(errorCode);
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    /**
     * @param clearPush   also stops push for this user (logout), instead of a plain disconnect
     * @param releaseCall ends the current call before disconnecting
     */
    public static void disconnect(boolean clearPush, boolean releaseCall) {
        if (releaseCall) {
            // The call manager is destroyed first, before the connection is closed.
            RtcCallManager.getInstance().destroy();
        }
        // logout or disconnect is chosen by the flag alone; exactly one of the two always runs.
        if (clearPush) {
            RongIMClient.getInstance().logout();
        } else {
            RongIMClient.getInstance().disconnect();
        }
    }
}
