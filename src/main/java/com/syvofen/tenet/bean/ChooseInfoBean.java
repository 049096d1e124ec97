/*
 * The outer class has no fields; only its nested Serializable InfoBean, holding a single name,
 * carries data.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

/**
 * 工单可选项列表
 */
public class ChooseInfoBean implements Serializable {
    /**
     * 一个可选项
     */
    public static class InfoBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
