/*
 * Refusal signal. Its content and extra use the shared JSON form of CallStatusMessage.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Refusal of a ringing call.
 */
@MessageTag(value = "DLY:CallRejectMsg", flag = MessageTag.ISPERSISTED)
public class CallRejectMessage extends CallStatusMessage {

    public CallRejectMessage() {
    }

    public CallRejectMessage(byte[] data) {
        super(data);
    }

    /**
     * Builds an outgoing refusal with the given text and no extra.
     */
    public static CallRejectMessage obtain(String content) {
        CallRejectMessage message = new CallRejectMessage();
        message.setContent(content);
        return message;
    }
}
