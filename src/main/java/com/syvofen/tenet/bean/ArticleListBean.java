/*
 * Wraps a list reply of Article records with msg and ecode. Its toString labels itself
 * "ArticleBean", so log lines show that name.
 */
package com.syvofen.tenet.bean;

import java.util.List;

public class ArticleListBean {

    public String msg;
    public String ecode;
    public List<Article> data;

    @Override
    public String toString() {
        return "ArticleBean{" +
                "msg='" + msg + '\'' +
                ", ecode='" + ecode + '\'' +
                ", data=" + data +
                '}';
    }
}
