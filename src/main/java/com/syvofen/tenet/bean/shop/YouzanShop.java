/*
 * Holds one shop record parsed from JSON by fastjson, where each @JSONField binds a field to the
 * JSON key of the same name. The getters and setters only read and write those six fields, with no
 * checks or derived values, so a key missing from the payload leaves its field null.
 */
package com.syvofen.tenet.bean.shop;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 有赞微商城商铺信息
 */
public class YouzanShop {
    @JSONField(name = "couponUrl")
    private String couponUrl;
    @JSONField(name = "id")
    private Long id;
    /**
     * id and kdtId are boxed Long rather than long, so an absent key stays null, and a caller
     * unboxing either one must handle that case.
     */
    @JSONField(name = "kdtId")
    private Long kdtId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "orderUrl")
    private String orderUrl;
    @JSONField(name = "url")
    private String url;

    public String getCouponUrl() {
        return couponUrl;
    }

    public Long getId() {
        return id;
    }

    public Long getKdtId() {
        return kdtId;
    }

    public String getName() {
        return name;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKdtId(Long kdtId) {
        this.kdtId = kdtId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
