/*
 * Serializable key and name pair with no logic; key tells buttons apart, and name is carried
 * alongside it.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 工单详情里的操作按钮，key 如 JOB_BTN_CANCEL、JOB_BTN_EVALUATE、JOB_BTN_PAY
 */
public class BtnBean implements Serializable {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
