/*
 * A picker option. The static defaults give the preselected value of each picker before any option
 * list is loaded. toList turns a loaded list into menu labels. Numeric options come from the (int,
 * String) constructor and text options from the (String, String) one, and each leaves the other
 * key at 0 or null.
 */
package com.syvofen.tenet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员属性: one option of a list served by getPeopleAttrTypeList (see PeopleAttrType).
 * Options with a numeric value (gender, card type, people type, house type, people category)
 * carry it in id; options with a text value (nationality, nation, house separation state) in code.
 */
public class PeopleAttr {
    private int id;
    private String code;
    private String name;

    /**
     * Leaves id at 0 and code and name at null, so the fields must be set afterwards.
     */
    public PeopleAttr() {
    }

    /**
     * code stays null, so a numeric option must be compared by id.
     */
    public PeopleAttr(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * id stays 0, which is also a real numeric value (the people-type default has id 0), so id
     * alone cannot tell a text option from a numeric one.
     */
    public PeopleAttr(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 默认性别: 男
     */
    public static PeopleAttr defaultOfGender() {
        return new PeopleAttr(1, "男");
    }

    /**
     * 默认证件类型: 身份证
     */
    public static PeopleAttr defaultOfCardType() {
        return new PeopleAttr(1, "身份证");
    }

    /**
     * 默认人员类型: 住户 (0 住户、1 业主, as in HouseMember.type)
     */
    public static PeopleAttr defaultOfPeopleType() {
        // id 0 is also the value of an unset int, so a default and a missing value look alike.
        return new PeopleAttr(0, "住户");
    }

    /**
     * 默认国籍: 中国
     */
    public static PeopleAttr defaultOfNationality() {
        return new PeopleAttr("CHN", "中国");
    }

    /**
     * 默认民族: 汉族
     */
    public static PeopleAttr defaultOfNation() {
        return new PeopleAttr("01", "汉族");
    }

    /**
     * The names of list, in the same order and of the same length, for a picker menu that maps
     * the picked index straight back into list.
     */
    public static List<CharSequence> toList(List<PeopleAttr> list) {
        // Never returns null: a null list gives an empty menu. Each element must be non-null,
        // since getName is called on it.
        List<CharSequence> names = new ArrayList<>();
        if (list != null) {
            for (PeopleAttr attr : list) {
                names.add(attr.getName());
            }
        }
        return names;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
