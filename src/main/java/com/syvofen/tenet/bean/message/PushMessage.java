/*
 * Carries a push notification's display text together with a free-form custom data string.
 */
package com.syvofen.tenet.bean.message;

public class PushMessage {

    private String text;
    /**
     * 附加自定义数据
     */
    private String custom;

    /**
     * Leaves both fields null until the setters are called.
     */
    public PushMessage() {
        super();
    }

    public String getCustom() {
        return custom;
    }

    public String getText() {
        return text;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Fills both fields at once, in the same order as the fields.
     */
    public PushMessage(String text, String custom) {
        this.text = text;
        this.custom = custom;
    }

}
