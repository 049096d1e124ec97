/*
 * A plain holder for one page of results, set through setters and read through getters; data stays
 * null until set, and currentPage and pageCount start at 0.
 */
package com.deliyun.community.http.bean;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageList<T> {

    private List<T> data;
    private int currentPage;
    private int pageCount;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
