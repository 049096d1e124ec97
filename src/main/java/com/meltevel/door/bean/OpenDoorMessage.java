/*
 * Two-field holder pairing the message name with its payload as a CustomMessageData; nothing here
 * checks cmd or data, so either may be null until set.
 */
package com.meltevel.door.bean;

import com.syvofen.tenet.message.data.CustomMessageData;

/**
 * A pushed door message, e.g. {"cmd":"noticeDoorState","data":{"seq":3,"state":1}}: cmd names the
 * message and data carries the open command's sequence number and its result (state 1 = opened).
 * The getter and setter pairs let fastjson fill the fields by name.
 */
public class OpenDoorMessage {

    private String cmd;
    /**
     * Held by reference; setData stores the given object itself.
     */
    private CustomMessageData data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public CustomMessageData getData() {
        return data;
    }

    public void setData(CustomMessageData data) {
        this.data = data;
    }
}
