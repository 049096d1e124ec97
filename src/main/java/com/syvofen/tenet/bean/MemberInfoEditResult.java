/*
 * Holds the extra member fields picked or typed in the edit form, as a plain mutable holder with
 * no checks, so any string may be null and every value goes through as set. The two int fields
 * keep a PeopleAttr id. The string option fields keep a PeopleAttr code rather than the display
 * name. The date and time fields stay free text, with no format enforced here.
 */
package com.syvofen.tenet.bean;

/**
 * The extra member info collected by MemberInfoEditView.collectResult for the submit calls.
 */
public class MemberInfoEditResult {
    /**
     * Text-valued option, so this is the PeopleAttr code of the picked nation, matched to the list
     * by code and not by name; nationalityCode below follows the same rule.
     */
    private String nationCode;//民族
    private String nationalityCode;//国籍
    private String birthPlace;//籍贯
    private String dateOfBirth;//出生日期
    /**
     * A new instance holds 0 here, not -1, so the "none" marker exists only once a caller sets it;
     * 0 may also be a real option id.
     */
    private int houseType;//住房类型, -1 when none
    private String checkInTime;//入住时间
    /**
     * Same default trap as houseType: a fresh object reads 0 until set, so "none" must be written
     * explicitly as -1.
     */
    private int peopleCategory;//人口类别, -1 when none
    /**
     * Text-valued option, so it carries the PeopleAttr code of the chosen separation state, as a
     * String.
     */
    private String houseSepState;//商品房分隔状态
    private String comeTime;//来华时间
    private String engLastName;//英文姓
    private String engName;//英文名
    private String visaValidPeriod;//签证有效期

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public int getPeopleCategory() {
        return peopleCategory;
    }

    public void setPeopleCategory(int peopleCategory) {
        this.peopleCategory = peopleCategory;
    }

    public String getHouseSepState() {
        return houseSepState;
    }

    public void setHouseSepState(String houseSepState) {
        this.houseSepState = houseSepState;
    }

    public String getComeTime() {
        return comeTime;
    }

    public void setComeTime(String comeTime) {
        this.comeTime = comeTime;
    }

    public String getEngLastName() {
        return engLastName;
    }

    public void setEngLastName(String engLastName) {
        this.engLastName = engLastName;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getVisaValidPeriod() {
        return visaValidPeriod;
    }

    public void setVisaValidPeriod(String visaValidPeriod) {
        this.visaValidPeriod = visaValidPeriod;
    }
}
