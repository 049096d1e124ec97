/* Stand-in for RongCloud IMLib 5 (io.rong.imlib.RongIMClient): keeps the connection state and the
 * message / status listeners. The RongCloud server can't be reached, so this stand-in plays it: a
 * connect with a user's token goes CONNECTING -> CONNECTED (the token names the user), a message sent
 * while connected is SENT and kept in sentMessages, one sent while not connected is FAILED with
 * RC_NET_CHANNEL_INVALID, and the host delivers incoming messages (a door station's call) with
 * receive(). */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Unconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"),
            SUSPEND(13, "SUSPEND"),
            TIMEOUT(14, "TIMEOUT");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public enum ConnectionErrorCode {
        IPC_DISCONNECT(-2), UNKNOWN(-1), RC_CONN_ID_REJECT(31002), RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_NOT_AUTHRORIZED(31005), RC_CONN_USER_BLOCKED(31009), RC_DISCONN_KICK(31010),
        RC_CONN_TOKEN_EXPIRE(31020), RC_CLIENT_NOT_INIT(33001), RC_INVALID_PARAMETER(33003),
        RC_CONNECTION_EXIST(34001), RC_CONNECT_TIMEOUT(34006);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum ErrorCode {
        IPC_DISCONNECT(-2, "IPC is not connected"),
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist"),
        RC_NET_UNAVAILABLE(30002, "Socket connection is not available"),
        RC_MSG_RESP_TIMEOUT(30003, "Message response timed out"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "Token incorrect"),
        PARAMETER_ERROR(33003, "the parameter is error.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private static final RongIMClient sInstance = new RongIMClient();
    private static OnReceiveMessageWrapperListener sReceiveMessageListener;
    private static ConnectionStatusListener sConnectionStatusListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mAppKey;
    private String mCurrentUserId;
    private ConnectionStatusListener.ConnectionStatus mStatus = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static void init(Context context, String appKey) {
        sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sInstance.mAppKey = appKey;
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        sReceiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = sInstance;
        if (client.mContext == null || TextUtils.isEmpty(token)) {
            final ConnectionErrorCode code = client.mContext == null
                    ? ConnectionErrorCode.RC_CLIENT_NOT_INIT : ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
            client.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(code);
                }
            });
            return client;
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        // The callback's onDatabaseOpened is never called in this stub. The real IMLib calls it
        // during connect, once the local message database has been opened.
        client.mHandler.post(new Runnable() {
            @Override
            public void run() {
                client.mCurrentUserId = token;
                client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(token);
            }
        });
        return client;
    }

    /** The messages sent while connected, oldest first (what the other side would receive). */
    public static final java.util.List<Message> sentMessages = new java.util.ArrayList<>();

    /**
     * The host's side of the server: hands an incoming message to the app's receive listener, as
     * the RongCloud server would push it to a connected client. False when not connected.
     */
    public static boolean receive(Message message, int left, boolean offline) {
        if (sInstance.mStatus != ConnectionStatusListener.ConnectionStatus.CONNECTED || sReceiveMessageListener == null) {
            return false;
        }
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedTime(System.currentTimeMillis());
        // hasPackage is always false here. The real client passes true while more offline message
        // packages are still waiting on the server.
        sReceiveMessageListener.onReceived(message, left, false, offline);
        return true;
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (mStatus == status) return;
        mStatus = status;
        if (sConnectionStatusListener != null) sConnectionStatusListener.onChanged(status);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        mCurrentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(mCurrentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        if (callback != null) callback.onAttached(message);
        final boolean connected = mStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    message.setSentStatus(Message.SentStatus.SENT);
                    sentMessages.add(message);
                    if (callback != null) callback.onSuccess(message);
                } else {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }
}
