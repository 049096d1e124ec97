/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback). */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultDataCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFailed(RTCErrorCode errorCode);
}
