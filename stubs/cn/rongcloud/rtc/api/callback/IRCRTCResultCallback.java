/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.api.callback.IRCRTCResultCallback). */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultCallback {
    public abstract void onSuccess();

    public abstract void onFailed(RTCErrorCode errorCode);
}
