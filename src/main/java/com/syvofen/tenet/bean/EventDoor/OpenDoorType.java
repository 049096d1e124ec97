/*
 * Tags that EventOpenDoor carries and returns from getEvent. EventOpenDoor.toString prints the
 * constant's name, so renaming a constant changes that output. The order of declaration fixes each
 * constant's ordinal.
 */
package com.syvofen.tenet.bean.EventDoor;

public  enum OpenDoorType {
                  DOOR_PUSH_REPLY,
                  DOOR_OK,
                  DOOR_CHANNEL_CHANGE,
                  CLOSE_SCAN_PROGRESS,
                  DOOR_LIST,
                  DOOR_DATA,
                  DOOR_CHOICE_SECONDARY,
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
