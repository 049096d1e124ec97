/*
 * One node of a work order's progress, set and read through accessors with no checks. time is a
 * String of seconds, so it must be parsed and multiplied by 1000 for millisecond date APIs; for
 * example, "60" becomes 60000. picList may be null rather than empty.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单处理进度的一个节点；time 为秒
 */
public class ProcessBean implements Serializable {
    private String nodeName;
    private String content;
    private String note;
    private String time;
    private List<String> picList;

    public String getNodeName() {
        return nodeName;
    }

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getTime() {
        return time;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
