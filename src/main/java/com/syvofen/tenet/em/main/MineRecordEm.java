/*
 * Lists record menu entries, each with a title resource, an icon resource and a visible flag.
 */
package com.syvofen.tenet.em.main;

import com.syvofen.tenet.R;
import com.syvofen.tenet.config.AppConfig;

/**
 * 我的记录
 */
public enum MineRecordEm {
    HouseApply(R.string.house_apply_record, R.drawable.ic_main_menu_house_apply, false),
    Release(R.string.release_record, R.drawable.ic_main_menu_release, true),
    Visitor(R.string.visitor_record, R.drawable.ic_main_menu_visitor, true),
    Repair(R.string.repair_record, R.drawable.ic_main_menu_repair, true),
    PropertyFee(R.string.property_fee_record, R.drawable.ic_main_menu_toll, true),
    ParkingFee(R.string.parking_fee_record, R.drawable.ic_main_menu_parking, true),
    Door(R.string.door_record, R.drawable.ic_main_menu_door, true),
    ShopOrder(R.string.shop_order, R.drawable.ic_main_menu_order, true);

    public int titleResId;
    public int iconResId;

    /**
     * Set per constant and exposed through isVisible; getVisibleRecords filters by channel only,
     * so HouseApply, flagged false, still appears in both of its results.
     */
    public boolean visible;

    MineRecordEm(int titleResId, int iconResId, boolean visible) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.visible = visible;
    }

    /**
     * For the two channels checked in AppConfig, all eight constants return in declaration order.
     * Otherwise ShopOrder is left out and the other seven come back in the same order in a new
     * array.
     */
    public static MineRecordEm[] getVisibleRecords() {
        if (AppConfig.isDeliyunChannel() || AppConfig.isDeliyunK800Channel()) {
            return MineRecordEm.values();
        } else {
            return new MineRecordEm[]{HouseApply, Release, Visitor, Repair, PropertyFee, ParkingFee, Door};
        }
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isVisible() {
        return visible;
    }
}
