/*
 * Answer signal for an invite. It adds only its persisted tag and a factory to CallStatusMessage,
 * which does all the JSON encoding and decoding.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Answer to an invite (video or voice, told by the content text).
 */
@MessageTag(value = "DLY:CallAcceptOfVideoMsg", flag = MessageTag.ISPERSISTED)
public class CallAcceptOfVideoMessage extends CallStatusMessage {

    public CallAcceptOfVideoMessage() {
    }

    public CallAcceptOfVideoMessage(byte[] data) {
        super(data);
    }

    /**
     * Builds an outgoing answer carrying the given content text. Its extra stays null, so encode
     * leaves that key out.
     */
    public static CallAcceptOfVideoMessage obtain(String content) {
        CallAcceptOfVideoMessage message = new CallAcceptOfVideoMessage();
        message.setContent(content);
        return message;
    }
}
