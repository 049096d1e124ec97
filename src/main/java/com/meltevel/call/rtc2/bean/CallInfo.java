/*
 * Plain mutable holder for one call's details, with no checks in its setters. TenetRTCMessage.get
 * fills the room and door fields from the signalling JSON and leaves the two user ids unset, so
 * those stay null until something sets them.
 */
package com.meltevel.call.rtc2.bean;

/**
 * One call: the two user ids, the RTC room, and the calling door (community, unit, channel and
 * device type; device type 1 opens through the gate request).
 */
public class CallInfo {
    /**
     * Not filled by TenetRTCMessage.get, so it is null until set.
     */
    private String localUserId;
    private String remoteUserId;
    private String roomId;
    private String punitId;
    private String punitName;
    private String unitName;
    /**
     * Boxed, so a missing value stays null. TenetRTCMessage.get reads it from the channelId key of
     * the data.
     */
    private Integer channelId;
    /**
     * Read from the is_call_control key of the signalling data and null when that key is absent.
     * Check for null or compare with equals before unboxing it.
     */
    private Integer deviceType;

    public String getLocalUserId() {
        return localUserId;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    public String getRemoteUserId() {
        return remoteUserId;
    }

    public void setRemoteUserId(String remoteUserId) {
        this.remoteUserId = remoteUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPunitId() {
        return punitId;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        // The string fields are quoted and the two numbers are not. A null field prints as null.
        return "CallInfo{localUserId='" + localUserId + "', remoteUserId='" + remoteUserId
                + "', roomId='" + roomId + "', punitId='" + punitId + "', punitName='" + punitName
                + "', unitName='" + unitName + "', channelId=" + channelId
                + ", deviceType=" + deviceType + "}";
    }
}
