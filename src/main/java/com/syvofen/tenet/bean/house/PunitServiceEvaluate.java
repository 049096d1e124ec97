/*
 * Identifies one property-management company whose service can be rated: its page address, numeric
 * id and name. Per the field notes, the id is the param sent to the related request.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 便民服务之物业服务评价
 */

public class PunitServiceEvaluate implements Serializable {
    /**
     * "detailUrl": "",		//页面地址
     * "id": "",			//物业id，接口中的param为该id
     * "title": ""			//物业名称
     */
    private String detailUrl;
    private int id;
    private String title;

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
