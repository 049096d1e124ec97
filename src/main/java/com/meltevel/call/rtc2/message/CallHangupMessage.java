/*
 * Hang-up signal. CallStatusMessage handles the content and the optional extra on both the send
 * and the receive side.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Hang-up of the current call, sent or received.
 */
@MessageTag(value = "DLY:CallHangupMsg", flag = MessageTag.ISPERSISTED)
public class CallHangupMessage extends CallStatusMessage {

    public CallHangupMessage() {
    }

    public CallHangupMessage(byte[] data) {
        super(data);
    }

    /**
     * Content is the given text. Extra stays null, so the encoded JSON holds only the content key.
     */
    public static CallHangupMessage obtain(String content) {
        CallHangupMessage message = new CallHangupMessage();
        message.setContent(content);
        return message;
    }
}
