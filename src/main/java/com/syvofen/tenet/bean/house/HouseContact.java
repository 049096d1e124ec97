/*
 * Holds one contact's name and phone number as text.
 */
package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * 物业联系电话（getPContactList 返回的一项）
 */
public class HouseContact implements Serializable {
    private String name;
    /**
     * Kept as text, so leading zeros and separators stay as sent.
     */
    private String tel;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
