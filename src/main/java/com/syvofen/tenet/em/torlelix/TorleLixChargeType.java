/*
 * Maps the integer codes 0 and 1 to two charge kinds, each with a display label. fromValue scans
 * values() in order and returns null for any other code.
 */
package com.syvofen.tenet.em.torlelix;

public enum TorleLixChargeType {

	Recharge(0, "充值"), 					// 充值
	Renew(1, "续费"); 						// 续费

	public int value;
	public String label;
	TorleLixChargeType(int value, String label) {
		this.value = value;
		this.label = label;
	}

	public static TorleLixChargeType fromValue(int value) {
		for (TorleLixChargeType type : values()) {
			if (value == type.getValue()) {
				return type;
			}
		}
		return null;
	}
	public String getLabel() {
		return label;
	}
	public int getValue() {
		return value;
	}
}
