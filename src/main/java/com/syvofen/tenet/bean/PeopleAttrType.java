/*
 * Each constant pairs the numeric type sent to getPeopleAttrTypeList with the title of its picker.
 * Send getVal and not ordinal(), which counts from 0: Gender has ordinal 1 but val 2. Adding a
 * constant needs a val the server knows, since nothing here checks it.
 */
package com.syvofen.tenet.bean;

/**
 * 人员属性类型: the kinds of option list served by getPeopleAttrTypeList. val is the type code sent
 * to the server; hint is the title of the picker that shows the list.
 */
public enum PeopleAttrType {
    PeopleType(1, "请选择人员类型"),
    Gender(2, "请选择性别"),
    CardType(3, "请选择证件类型"),
    Nationality(4, "请选择国籍"),
    Nation(5, "请选择民族"),
    HouseType(6, "请选择住房类型"),
    PeopleCategory(7, "请选择人口类别"),
    HouseSepState(8, "请选择是否有商品房分隔"),
    TempPassType(9, "请选择通行类型"),
    ;

    private int val;
    private String hint;

    PeopleAttrType(int val, String hint) {
        this.val = val;
        this.hint = hint;
    }

    public int getVal() {
        return val;
    }

    public String getHint() {
        return hint;
    }
}
