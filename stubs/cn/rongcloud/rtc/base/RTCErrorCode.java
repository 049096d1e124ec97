/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.base.RTCErrorCode): RTC error codes. */
package cn.rongcloud.rtc.base;

/**
 * Defines only a few of RTCLib's error codes.
 */
public enum RTCErrorCode {
    UnknownError(-1, "unknown error"),
    RongRTCCodeNotInit(50000, "RTC engine is not initialised"),
    RongRTCCodeIMError(50001, "IM is not connected"),
    RongRTCCodeParameterError(50002, "parameter error"),
    RongRTCCodeJoinRepeatedRoom(50004, "already in the room"),
    RongRTCCodeNotInRoom(50005, "not in the room");

    private final int value;
    private final String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }
}
