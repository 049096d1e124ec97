/*
 * Holds one vote topic as Serializable fields with getters and setters; coverImg and jumpUrl are
 * plain strings with no check on their form.
 */
package com.syvofen.tenet.bean.vote;

import java.io.Serializable;

/**
 * 投票主题（getVoteTopicList 返回的一项）
 */
public class Vote implements Serializable {
    /**
     * id defaults to 0 and every String to null when never set, so callers check before loading
     * coverImg or opening jumpUrl.
     */
    private int id;
    private String topic;
    private String coverImg;
    private String jumpUrl;

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
