/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.base.RCRTCMediaType). */
package cn.rongcloud.rtc.base;

public enum RCRTCMediaType {
    AUDIO, VIDEO, APPLICATION
}
