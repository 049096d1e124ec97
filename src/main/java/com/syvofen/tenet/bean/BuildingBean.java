/*
 * One building entry extending the library's raw SectionEntity type, so its payload is typed as
 * Object; buId and buName are set through setters after construction.
 */
package com.syvofen.tenet.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BuildingBean extends SectionEntity {
    public static String TAG = BuildingBean.class.getName();

    private long buId;
    private String buName;

    /**
     * Hands the payload straight to SectionEntity; buId and buName are not taken from it.
     */
    public BuildingBean(Object object) {
        super(object);
    }

    public long getBuId() {
        return buId;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuId(long buId) {
        this.buId = buId;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

}
