/*
 * Describes one monitoring video channel as a serializable bean: its name, id, live stream and
 * preview picture URLs, live time and an integer online code. The raw online code stays available
 * through getOnline. isOnline reduces that code to a boolean.
 */
package com.syvofen.tenet.bean.monitoring;

import java.io.Serializable;

/**
 * 视频监控 - 监控视频
 */
public class MonitoringVideo implements Serializable {
    private String channelName;
    private int    id;
    private int    liveTime;
    private String liveUrl;
    private int    online;
    private String picUrl;

    public String getChannelName() {
        return channelName;
    }

    public int getId() {
        return id;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public int getOnline() {
        return online;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Only 1 means online; 0, the default for a fresh object, and every other code give false.
     */
    public boolean isOnline() {
        return online == 1; // 1 在线
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
