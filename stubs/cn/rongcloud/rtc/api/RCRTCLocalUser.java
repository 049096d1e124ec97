/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.RCRTCLocalUser): this device's user in a room;
 * publishing and subscribing need the RTC server, so without it they fail. */
package cn.rongcloud.rtc.api;

import java.util.List;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

public class RCRTCLocalUser {

    private final String userId;

    public RCRTCLocalUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * This stub fails at once with RongRTCCodeNotInRoom every time, while the real local user
     * publishes to a joined room and calls onSuccess.
     */
    public void publishDefaultStreams(IRCRTCResultCallback callback) {
        if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
    }

    public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        if (callback != null) callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
    }
}
