/*
 * Lists the entries of a management menu, each with a title and an icon resource.
 */
package com.syvofen.tenet.em.main;

import com.syvofen.tenet.R;
import com.syvofen.tenet.config.AppConfig;

/**
 * 我的管理
 */
public enum MineManageEm {
    Face(R.string.face_manage, R.drawable.ic_main_menu_face),
    Car(R.string.car_manage, R.drawable.ic_main_menu_car),
    Member(R.string.member_manage, R.drawable.ic_main_menu_member),
    Coupon(R.string.coupon,R.drawable.ic_main_menu_house);

    public int titleResId;
    public int iconResId;


    MineManageEm(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    /**
     * For the channels detected by the two AppConfig checks, all four constants come back, Coupon
     * included; every other build gets Face, Car and Member in a new array.
     */
    public static MineManageEm[] getVisibleItems() {
        if (AppConfig.isDeliyunChannel() || AppConfig.isDeliyunK800Channel()) {
            return MineManageEm.values();
        } else {
            return new MineManageEm[]{Face, Car, Member};
        }
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
