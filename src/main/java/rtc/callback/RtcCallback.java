/*
 * Receives RTC errors with code and text, call state changes, duration updates and the end of the
 * call.
 */
package rtc.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface RtcCallback {
    void onError(RTCErrorCode code, String message);

    void onStateChange(boolean isCall);

    void onDurationUpdate(long duration);

    void onCallEnd();
}
