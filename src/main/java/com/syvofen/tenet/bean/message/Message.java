/*
 * Holds one notification message as a serializable bean: its text, title, read flag, creation
 * time, detail link and raw type code with display name and icon. Two getters derive values rather
 * than returning fields. getCreateDateStr formats the stored timestamp through TimeTextUtil, and
 * getMessageType turns msgTypeId into a MessageType constant on first successful lookup. The
 * constant is then kept in a field for later calls.
 */
package com.syvofen.tenet.bean.message;

import app.util.TimeTextUtil;

import java.io.Serializable;

public class Message implements Serializable {
    private String content;
    private long   createDate;
    private int    detailId;
    private String detailUrl;
    private int    id;
    private int    isRead;
    private int    msgTypeId;
    private String punitId;
    private String msgTypeName;
    private String msgTypeIcon;
    private String title;

    /**
     * Cache filled by getMessageType from msgTypeId; once set it is returned as is, even if
     * setMsgTypeId is called afterwards.
     */
    private MessageType messageType;

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Formats the raw createDate value on each call; nothing is cached.
     */
    public String getCreateDateStr() {
        return TimeTextUtil.formatChineseDateTime(createDate);
    }

    public int getDetailId() {
        return detailId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Scans every MessageType for one whose value equals msgTypeId, e.g. 13 gives VisitorCheck,
     * and stores the hit in the cache field.
     */
    public MessageType getMessageType() {
        if (messageType != null) return messageType;

        MessageType[] messageTypes = MessageType.values();
        for (MessageType type : messageTypes) {
            if (type.getVal() == msgTypeId) {
                return this.messageType = type;
            }
        }
        // Reached only when no constant matches, so the cache is still null and null is returned;
        // the scan is repeated on the next call.
        return messageType;
    }

    public String getMsgTypeIcon() {
        return msgTypeIcon;
    }

    public int getMsgTypeId() {
        return msgTypeId;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public String getPunitId() {
        return punitId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the code 1 counts as read; 0 and every other value give false.
     */
    public boolean isRead() {
        return isRead == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setMsgTypeIcon(String msgTypeIcon) {
        this.msgTypeIcon = msgTypeIcon;
    }

    public void setMsgTypeId(int msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
