/*
 * Holds one notice's tag, title, id and url, set once in the constructor and only read afterwards.
 */
package com.toolkit.widget.marquee;

/**
 * One line of a notice marquee: an optional tag shown before the title (e.g. "重要"), the title,
 * and the id and url handed to the click listener.
 */
public class NoticeItem {

    private final String tag;
    private final String title;
    private final int id;
    private final String url;

    /**
     * No value is checked, so tag, title and url can be null and readers must allow for that.
     */
    public NoticeItem(String tag, String title, int id, String url) {
        this.tag = tag;
        this.title = title;
        this.id = id;
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
