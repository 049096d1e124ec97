/*
 * Tags that EventOpenDoorByBle carries and returns from getEvent.
 */
package com.syvofen.tenet.bean.EventDoor;

public enum OpenDoorTypeByBle {
            DOOR_OK, NO_HPONE,
}
