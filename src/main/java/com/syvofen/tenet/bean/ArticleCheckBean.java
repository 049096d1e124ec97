/*
 * Records one check step of a goods record: which node, its result code, a note and a date stamp.
 * ArticleDataBean keeps a list of these, and toString prints all four fields.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;

public class ArticleCheckBean implements Serializable {
    private int node;//节点
    private int result;//结果
    private String note;//备注
    /**
     * A long that stays 0 when the step was never given a date.
     */
    private long date;//时间

    public long getDate() {
        return date;
    }

    public int getNode() {
        return node;
    }

    public String getNote() {
        return note;
    }

    public int getResult() {
        return result;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ArticleCheckBean{" +
                "node=" + node +
                ", result=" + result +
                ", note='" + note + '\'' +
                ", date=" + date +
                '}';
    }
}
