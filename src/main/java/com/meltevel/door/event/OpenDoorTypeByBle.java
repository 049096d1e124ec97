/*
 * Holds the two result values for opening a door over Bluetooth.
 */
package com.meltevel.door.event;

/**
 * 通过蓝牙开门结果
 */
public enum OpenDoorTypeByBle {
    DOOR_OK,
    NO_HPONE
}
