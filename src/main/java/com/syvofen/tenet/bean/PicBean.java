/*
 * A new instance starts as the add-picture slot, because url begins empty. url is public and
 * mutable, so setting any non-empty text turns the slot into a picture.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * A picture of an article pass. An empty url marks the "add picture" slot.
 */
public class PicBean implements Serializable {
    public String url = "";

    @Override
    public String toString() {
        return "PicBean{" +
                "url='" + url + '\'' +
                '}';
    }
}
