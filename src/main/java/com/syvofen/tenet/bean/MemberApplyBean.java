/*
 * Mutable holder of one application, with one private field per value, a matching getter and
 * setter, and no other logic. Most coded values come in pairs: a raw code (cardType, gender, type,
 * houseType, pcategory, houseSepState, status) next to a server text with the Str suffix. The
 * class never derives one member of a pair from the other, so both must come from the source, and
 * changing one through a setter leaves its partner unchanged.
 */
package com.syvofen.tenet.bean;

/**
 * 住户登记申请: one member registration application as served by the member register/check
 * endpoints (fastjson fills the fields). The *Str fields are the server's display texts of the codes.
 */
public class MemberApplyBean {
    /**
     * fastjson matches JSON keys to these private fields through the setter and getter names, so
     * renaming an accessor changes the key that is read or written.
     */
    private long id;//申请id
    /**
     * The community id is a String while the building and house ids below are long, so comparing
     * or sending them needs different handling.
     */
    private String punitId;//小区id
    private String unitName;//小区名称
    private long buId;//楼栋id
    private String buName;//楼栋名称
    private long burId;//房屋id
    private String burName;//房屋名称
    /**
     * name and pname are separate values; nothing here keeps them in step.
     */
    private String name;//申请人姓名
    private String pname;//人员姓名
    private String mobile;//手机号码
    private String idCard;//证件号码
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told from a real code 0; the
     * same holds for type, houseType and pcategory.
     */
    private int cardType;//证件类型
    private String cardTypeStr;
    /**
     * gender is a String code, unlike the int codes, with genderStr as its text.
     */
    private String gender;//性别
    private String genderStr;
    private int type;//人员类型
    private String typeStr;
    /**
     * These pairs drop the Str suffix: nationalityCode goes with nationality, and nationCode with
     * nation.
     */
    private String nationalityCode;//国籍
    private String nationality;
    private String nationCode;//民族
    private String nation;
    private String birthPlace;//籍贯
    /**
     * Dates are strings in yyyy-MM-dd, which a SimpleDateFormat with that pattern can parse; the
     * same holds for checkInTime, comeTime and visaValidPeriod.
     */
    private String dateOfBirth;//出生日期 yyyy-MM-dd
    private int houseType;//住房类型
    private String houseTypeStr;
    private String checkInTime;//入住时间 yyyy-MM-dd
    private int pcategory;//人口类别
    private String pcategoryStr;
    private String houseSepState;//商品房分隔状态
    private String houseSepStateStr;
    private String comeTime;//来华时间 yyyy-MM-dd
    /**
     * engLastName and engName are held as given and never joined into one name here.
     */
    private String engLastName;
    private String engName;
    private String visaValidPeriod;//签证有效期 yyyy-MM-dd
    /**
     * A long, unlike the int codes; its values are not interpreted in this class.
     */
    private long picState;//人脸照片状态
    private String faceImg;//人脸照片
    /**
     * When the status key is absent the int stays 0, which this comment reads as pending, so an
     * incomplete response looks like a pending application.
     */
    private int status;//0 待审核、1 已通过、2 已拒绝
    private String statusStr;
    private String remark;//审核意见
    /**
     * A long with no unit stated here; check the source before converting it to a date.
     */
    private long createDate;//申请时间

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPunitId() {
        return punitId;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public long getBuId() {
        return buId;
    }

    public void setBuId(long buId) {
        this.buId = buId;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public long getBurId() {
        return burId;
    }

    public void setBurId(long burId) {
        this.burId = burId;
    }

    public String getBurName() {
        return burName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Stored as given, with no check of its format or of cardType.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    public void setCardTypeStr(String cardTypeStr) {
        this.cardTypeStr = cardTypeStr;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public void setGenderStr(String genderStr) {
        this.genderStr = genderStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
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

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public void setHouseTypeStr(String houseTypeStr) {
        this.houseTypeStr = houseTypeStr;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public int getPcategory() {
        return pcategory;
    }

    public void setPcategory(int pcategory) {
        this.pcategory = pcategory;
    }

    public String getPcategoryStr() {
        return pcategoryStr;
    }

    public void setPcategoryStr(String pcategoryStr) {
        this.pcategoryStr = pcategoryStr;
    }

    public String getHouseSepState() {
        return houseSepState;
    }

    public void setHouseSepState(String houseSepState) {
        this.houseSepState = houseSepState;
    }

    public String getHouseSepStateStr() {
        return houseSepStateStr;
    }

    public void setHouseSepStateStr(String houseSepStateStr) {
        this.houseSepStateStr = houseSepStateStr;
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

    public long getPicState() {
        return picState;
    }

    public void setPicState(long picState) {
        this.picState = picState;
    }

    /**
     * faceImg is a String and picState a separate long; nothing here ties a change in one to the
     * other.
     */
    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    /**
     * Returns the raw code; statusStr holds the matching text from the server.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Stores any int unchecked, so codes outside 0 to 2 are kept as they are.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
