/*
 * Holds one registered car record with public fields and matching accessors, so values can be read
 * or changed either way.
 */
package com.syvofen.tenet.db.bean;

public class MyCar {
	public String id;
	public String type;//登记类型
	public String isIn;
	public String punitName;//小区名字
	/**
	 * gId is a boxed Long and may be null, while the other identifiers, including id, are strings.
	 */
	public Long gId;
	public String carNumber;//车牌号
	public String punitId;

	/**
	 * Parameter order differs from field order: gId comes first and punitId comes before
	 * carNumber, so a positional call must follow this signature.
	 */
	public MyCar(Long gId,String id, String type, String isIn, String punitName, String punitId,String carNumber) {
		this.gId=gId;
		this.id = id;
		this.type = type;
		this.isIn = isIn;
		this.punitName = punitName;
		this.punitId=punitId;
		this.carNumber=carNumber;
	}

	public MyCar() {
	}

	public String getCarNumber() {
		return carNumber;
	}

	public Long getGId() {
		return gId;
	}

	public String getId() {
		return id;
	}

	public String getIsIn() {
		return isIn;
	}

	public String getPunitId() {
		return punitId;
	}

	public String getPunitName() {
		return punitName;
	}

	public String getType() {
		return type;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setGId(Long gId) {
		this.gId = gId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsIn(String isIn) {
		this.isIn = isIn;
	}

	public void setPunitId(String punitId) {
		this.punitId = punitId;
	}

	public void setPunitName(String punitName) {
		this.punitName = punitName;
	}

	public void setType(String type) {
		this.type = type;
	}
}
