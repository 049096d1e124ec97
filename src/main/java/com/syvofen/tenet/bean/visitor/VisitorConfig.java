package com.syvofen.tenet.bean.visitor;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Holds visitor settings parsed by fastjson from JSON keys that differ from the field names. Every
 * setting is a raw int, and only showOutConfirm() turns one of them into a boolean.
 */
public class VisitorConfig {
    @JSONField(name = "vcountLimit")
    private int countLimit;
    @JSONField(name = "vdayLimit")
    private int dayLimit;
    @JSONField(name = "showVUpFaceImgBtn")
    private int showFace;
    @JSONField(name = "ruShowOutConfirm")
    private int showOutConfirm;

    public int getCountLimit() {
        return countLimit;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    public int getShowFace() {
        return showFace;
    }

    public int getShowOutConfirm() {
        return showOutConfirm;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setShowFace(int showFace) {
        this.showFace = showFace;
    }

    public void setShowOutConfirm(int showOutConfirm) {
        this.showOutConfirm = showOutConfirm;
    }

    /**
     * This returns true only when the raw value is exactly 1, so 0, an absent key or any other
     * number gives false. It is separate from getShowOutConfirm, which returns the raw int.
     */
    public boolean showOutConfirm(){
        return showOutConfirm == 1;
    }
}
