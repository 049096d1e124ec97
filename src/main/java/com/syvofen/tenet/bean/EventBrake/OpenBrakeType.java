/*
 * Tags that an EventOpenBrake carries and returns from getEvent.
 */
package com.syvofen.tenet.bean.EventBrake;

public enum OpenBrakeType {
               RE_BRAKE_LIST, VERIFICATION_OK, VERIFICATION_OFAIL, CHOICE_CAR, BRAKE_NAME

}
