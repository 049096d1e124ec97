/*
 * Names the door-opening event kinds, from push replies and success to device and secondary
 * choices, failures and timeouts.
 */
package com.meltevel.door.event;

public enum OpenDoorType {
    DOOR_PUSH_REPLY,//开门推送
    DOOR_OK,
    CLOSE_SCAN_PROGRESS,
    DOOR_LIST,
    DOOR_DATA,
    DOOR_CHOICE_SECONDARY,//次级梯控选择
    DOOR_CHOICE,
    NO_DEVICE,
    NO_AVALID,
    NO_PUNITE,
    OPEN_DOOR_ERROR_HINT,
    OPEN_TIMEOUT,
    NO_HPONE,
    NO_LINK,
    HEARH,
    RE_HEART
}
