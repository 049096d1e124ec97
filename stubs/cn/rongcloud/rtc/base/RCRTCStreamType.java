/* Stand-in for RongCloud RTCLib (cn.rongcloud.rtc.base.RCRTCStreamType): big or small video stream. */
package cn.rongcloud.rtc.base;

public enum RCRTCStreamType {
    NORMAL, TINY
}
