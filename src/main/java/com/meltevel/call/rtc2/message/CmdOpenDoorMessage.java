/*
 * Open-door command. Unlike the call messages, which are ISPERSISTED, its tag flag is NONE.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Command to the calling door to open; its extra holds {"data": "<JSON>"}.
 */
@MessageTag(value = "DLY:CmdOpenDoorMsg", flag = MessageTag.NONE)
public class CmdOpenDoorMessage extends CallStatusMessage {

    public CmdOpenDoorMessage() {
    }

    public CmdOpenDoorMessage(byte[] data) {
        super(data);
    }

    /**
     * Builds the command with the given text. The data JSON must be set separately through
     * setExtra.
     */
    public static CmdOpenDoorMessage obtain(String content) {
        CmdOpenDoorMessage message = new CmdOpenDoorMessage();
        message.setContent(content);
        return message;
    }
}
