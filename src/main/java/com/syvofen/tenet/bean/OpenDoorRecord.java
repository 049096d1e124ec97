/*
 * Plain holder for one open-door message, read and written through accessors with no checks, so
 * any string field may be null.
 */
package com.syvofen.tenet.bean;

/**
 * One open-door message of the login user (getMsgLogByRuid). visitor marks a record caused by a
 * visitor; detailUrl, when not blank, is the page that shows its details.
 */
public class OpenDoorRecord {
    private String  title;
    private String  content;
    private String  createDate;
    /**
     * Treat null and blank alike as no detail page before opening it.
     */
    private String  detailUrl;
    /**
     * False until set, so a record is not a visitor record unless its source marks it as one.
     */
    private boolean visitor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }
}
