/*
 * Enum of app features, each tied to a one-letter parent mark that AuthConfig matches against
 * parent item names. Every listed constant uses the two-argument constructor with parent true. Its
 * child mark therefore stays null and a permission check stops at the parent lookup.
 */
package com.syvofen.tenet.auth;

import app.util2.StringUtils2;

public enum AuthConstant {

    OpenDoor("A", true),
    TakeStairs("B", true),
    Visitor("C", true),
    WorkOrder("D", true),
    PropertyFee("E", true),
    Article("F", true),
    ContactProperty("G", true),
    PropertyService("H", true),
    LifeService("I", true),
    ParkingFee("J", true),
    ValetParkingFee("K", true),
    FindCar("L", true),
    LockCar("M", true),
    TakeBrake("N", true),
    CarPool("O", true),
    CommunityLive("P", true),
    RemoteOpenDoor("Q", true),
    PassCode("R", true),
    Vote("S", true);

    private String parentAuthMark;

    private String childAuthMark;

    private boolean parent;

    /**
     * Child-level form, for which hasPermission also requires the child mark inside the parent; no
     * listed constant uses it.
     */
    AuthConstant(String parentAuthMark, String childAuthMark, boolean parent) {
        this.parentAuthMark = parentAuthMark;
        this.childAuthMark = childAuthMark;
        this.parent = parent;
    }

    AuthConstant(String parentAuthMark, boolean parent) {
        this.parentAuthMark = parentAuthMark;
        this.parent = parent;
    }

    /**
     * Linear scan that returns the first constant whose parent mark equals parentVal, or null when
     * none matches.
     */
    public static AuthConstant getOfParent(String parentVal) {
        for (AuthConstant val : values()) {
            if (StringUtils2.isEqual(val.getParentAuthMark(), parentVal)) {
                return val;
            }
        }
        return null;
    }

    public String getChildAuthMark() {
        return childAuthMark;
    }

    public String getParentAuthMark() {
        return parentAuthMark;
    }

    public boolean isParent() {
        return parent;
    }
}
