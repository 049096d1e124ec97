/*
 * Tags that EventOpenDoorByNet carries; Java permits the trailing comma after the last constant.
 */
package com.syvofen.tenet.bean.EventDoor;

public enum OpenDoorTypeByNet {
                  DOOR_PUSH_REPLY,
                  DOOR_OK,
                  NO_HPONE,

}
