/*
 * Carries the fields of one visitor between screens as a Serializable object: name, mobile, car
 * plate, the buId and burId strings, a visitor type id and the outConfirm flag. Every field is
 * read and written through a plain getter and setter, and nothing is checked here.
 */
package com.syvofen.tenet.bo.visitor;

import java.io.Serializable;

/**
 * Visitor information entered on the edit screen and handed back to the add-visitor screen.
 */
public class VisitorInfoBO implements Serializable {
    private String name;
    private String mobile;
    private String carPlate;
    /**
     * buId and burId are kept as strings exactly as given.
     */
    private String buId;
    private String burId;
    /**
     * Defaults to 0, and outConfirm to false, when never set, so a caller cannot tell an unset
     * value from a real 0 or false.
     */
    private int visitorTypeId;
    private boolean outConfirm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getBurId() {
        return burId;
    }

    public void setBurId(String burId) {
        this.burId = burId;
    }

    public int getVisitorTypeId() {
        return visitorTypeId;
    }

    public void setVisitorTypeId(int visitorTypeId) {
        this.visitorTypeId = visitorTypeId;
    }

    public boolean isOutConfirm() {
        return outConfirm;
    }

    public void setOutConfirm(boolean outConfirm) {
        this.outConfirm = outConfirm;
    }
}
