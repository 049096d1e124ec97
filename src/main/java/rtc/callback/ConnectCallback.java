/*
 * Reports a RongIM connection attempt: its start, a failure with RongIMClient's error code, or
 * success with the connected user id.
 */
package rtc.callback;

import io.rong.imlib.RongIMClient;

public interface ConnectCallback {

    public void onStart();
    /**
     * 连接融云错误回调
     *
     * @param errorCode 错误码
     */
    public void onConnectError(RongIMClient.ConnectionErrorCode errorCode);


    public void onSuccess(String connectUserId);

}
