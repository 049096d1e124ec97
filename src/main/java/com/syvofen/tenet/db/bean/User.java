/*
 * Holds the logged-in user's profile: contact and name data, house and community fields, messaging
 * and push credentials, face-image state and a temporary image flag. saveLoginUserToDb builds a
 * User from a LoginUserInfo, replaces the stored data through UserManager and then registers the
 * push alias. picState drives four face checks: 1 is success, 0 is no entry, -1 is invalid and -2
 * is overdue, and any other value makes all four false. getGenderStr and isHasHouse read the
 * string codes gender and isHasHouse and expect them to be non-null.
 */
package com.syvofen.tenet.db.bean;

import anet.channel.util.Utils;

import com.syvofen.tenet.bean.account.LoginUserInfo;

import app.data.UserManager;
import app.push2.PushHelper;

public class User {
	private Long id;
	private String mobile;//手机号码
	private String nickName;//昵称
	private String realName;//真名
	private String gender;//1,男，2女
	private String head;//头像图片
	private String hxuser;
	private String hxpass;
	private String isHasHouse;//是否含有房屋 1是
	private String ruid;//房屋ruid
	private String punitId;//房屋所属小区id
	private String unitKey;//小区秘钥
	private String punitName;
	private String burId;//楼栋id
	private String hinfo;//房屋信息
	private String addr;//地址
	private String yzxLoginToken;
	private String yzxUserId;
    private String alias;//推送别名
    private String aliasType;//推送别名类型
	private String faceImg;
	private long picState;
	private String ryToken;
    private String ucode;
    /**
     * imageTempEmpty is outside the constructor, so a User built through it starts with false
     * until setImageTempEmpty is called.
     */
    private boolean imageTempEmpty;

    public User() {
    }

	/**
	 * Parameters follow field order for every field except imageTempEmpty, which has no parameter.
	 * picState is a primitive long, so it always receives a value here.
	 */
	public User(Long id, String mobile, String nickName, String realName, String gender,
                String head, String hxuser, String hxpass, String isHasHouse,
                String ruid, String punitId,  String unitKey,String punitName, String burId,
                String hinfo, String addr, String yzxLoginToken, String yzxUserId,
                String alias, String aliasType, String faceImg,
                long picState, String ryToken, String ucode) {
		this.id = id;
		this.mobile = mobile;
		this.nickName = nickName;
		this.realName = realName;
		this.gender = gender;
		this.head = head;
		this.hxuser = hxuser;
		this.hxpass = hxpass;
		this.isHasHouse = isHasHouse;
		this.ruid = ruid;
		this.punitId = punitId;
		this.unitKey=unitKey;
		this.punitName = punitName;
		this.burId = burId;
		this.hinfo = hinfo;
		this.addr = addr;
        this.yzxLoginToken = yzxLoginToken;
        this.yzxUserId = yzxUserId;
        this.alias = alias;
        this.aliasType = aliasType;
        this.faceImg = faceImg;
		this.picState = picState;
		this.ryToken = ryToken;
        this.ucode = ucode;
	}

	/**
	 * Replaces whatever user is stored. A new User is built from data, then the old data is
	 * cleared and the new User saved.
	 */
	public static void saveLoginUserToDb(LoginUserInfo data, String mobile) {
		try {
			// Clearing happens after the copy, right before the save. If the copy throws, the
			// exception is only printed and the stored data stays as it was.
			// id, burId, hinfo, faceImg and picState are not copied. picState stays 0, so
			// isFaceNoEntry returns true for the saved user.
			User user = new User();
			user.setGender(data.getGender());
			user.setHead(data.getHead());
			user.setHxuser(data.getHxuser());
			user.setHxpass(data.getHxpass());
			user.setIsHasHouse(data.getIsHasHouse());
			user.setNickName(data.getNickName());
			user.setRealName(data.getRealName());
			user.setRuid(data.getRuid());
			// mobile comes from the argument, not from data, so the caller decides which number is
			// stored.
			user.setMobile(mobile);
			user.setPunitId(data.getPunitId());
			user.setUnitKey(data.getUnitKey());
			// The community name is read from getUnitName on the source object and stored as
			// punitName.
			user.setPunitName(data.getUnitName());
			user.setAddr(data.getAddr());
			user.setYzxLoginToken(data.getYzxLoginToken());
			user.setYzxUserId(data.getYzxUserId());
			user.setAlias(data.getAlias());
			user.setAliasType(data.getAliasType());
			user.setRyToken(data.getRyToken());
			user.setUcode(data.getUcode());
			// Both calls fetch the UserManager instance with the application context from Utils.
			// clearAll runs first, so whatever it removes is gone before saveUser writes the new
			// user.
			UserManager.getInstance(Utils.getAppContext()).clearAll();
			UserManager.getInstance(Utils.getAppContext()).saveUser(user);
			// The push alias is registered after the user is saved.
			PushHelper.setAlias2(Utils.getAppContext(), data.getAlias(), data.getAliasType());
		} catch (Exception e) {
			// Any exception from the copy, the save or the alias call is swallowed after printing.
			// The method then returns normally, and callers get no failure signal.
			e.printStackTrace();
		}
	}

	public String getAddr() {
		return addr;
	}

	public String getAlias() {
		return alias;
	}

	public String getAliasType() {
		return aliasType;
	}

	public String getBurId() {
		return burId;
	}

	public String getFaceImg() {
		return faceImg;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * Maps gender "1" to 男 and "2" to 女. Any other value, including an empty string, gives 保密.
	 * gender must be non-null, because equals is called on it.
	 */
	public String getGenderStr() {
		if (gender.equals("1")) {
			return "男";
		} else if (gender.equals("2")) {
			return "女";
		} else {
			return "保密";
		}

	}

	public String getHead() {
		return head;
	}

	public String getHinfo() {
		return hinfo;
	}

	public String getHxpass() {
		return hxpass;
	}

	public String getHxuser() {
		return hxuser;
	}

	public Long getId() {
		return id;
	}

	public String getIsHasHouse() {
		return isHasHouse;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public long getPicState() {
		return picState;
	}

	public String getPunitId() {
		return punitId;
	}

	public String getPunitName() {
		return punitName;
	}

	public String getRealName() {
		return realName;
	}

	public String getRuid() {
		return ruid;
	}

	public String getRyToken() {
		return ryToken;
	}

	public String getUcode() {
		return ucode;
	}

	public String getUnitKey() {
		return unitKey;
	}

	public String getYzxLoginToken() {
		return yzxLoginToken;
	}

	public String getYzxUserId() {
		return yzxUserId;
	}

	/**
	 * picState -1 marks the face image invalid. The four isFace checks test exact values, so at
	 * most one of them is true.
	 */
	public boolean isFaceInvalid() {
		return getPicState() == -1;
	}

	public boolean isFaceNoEntry() {
		return getPicState() == 0;
	}

	public boolean isFaceOverdue() {
		// picState -2 marks the face image overdue. The value changes only through setPicState or
		// the constructor.
		return getPicState() == -2;
	}

	public boolean isFaceSuccess() {
		return getPicState() == 1;
	}

	/**
	 * True only when isHasHouse is exactly "1"; for example, "0" or "" gives false. A null value
	 * throws NullPointerException.
	 */
	public boolean isHasHouse() {
		return isHasHouse.equals("1");
	}

	public boolean isImageTempEmpty() {
		return imageTempEmpty;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setAliasType(String aliasType) {
		this.aliasType = aliasType;
	}

	public void setBurId(String burId) {
		this.burId = burId;
	}

	public void setFaceImg(String faceImg) {
		this.faceImg = faceImg;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setHinfo(String hinfo) {
		this.hinfo = hinfo;
	}

	public void setHxpass(String hxpass) {
		this.hxpass = hxpass;
	}

	public void setHxuser(String hxuser) {
		this.hxuser = hxuser;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImageTempEmpty(boolean imageTempEmpty) {
		this.imageTempEmpty = imageTempEmpty;
	}

	public void setIsHasHouse(String isHasHouse) {
		this.isHasHouse = isHasHouse;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPicState(long picState) {
		this.picState = picState;
	}

	public void setPunitId(String punitId) {
		this.punitId = punitId;
	}

	public void setPunitName(String punitName) {
		this.punitName = punitName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setRuid(String ruid) {
		this.ruid = ruid;
	}

	public void setRyToken(String ryToken) {
		this.ryToken = ryToken;
	}

	public void setUcode(String ucode) {
		this.ucode = ucode;
	}

	public void setUnitKey(String unitKey) {
		this.unitKey = unitKey;
	}

	public void setYzxLoginToken(String yzxLoginToken) {
		this.yzxLoginToken = yzxLoginToken;
	}

	public void setYzxUserId(String yzxUserId) {
		this.yzxUserId = yzxUserId;
	}
}
