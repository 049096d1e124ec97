/*
 * Busy reply in the call signalling. Apart from its persisted tag, all of its behaviour comes from
 * CallStatusMessage.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Reply to an invite while another call rings or is connected.
 */
@MessageTag(value = "DLY:CallBusyMsg", flag = MessageTag.ISPERSISTED)
public class CallBusyMessage extends CallStatusMessage {

    public CallBusyMessage() {
    }

    public CallBusyMessage(byte[] data) {
        super(data);
    }

    /**
     * Carries no content, which encode writes as an empty string.
     */
    public static CallBusyMessage obtain() {
        return new CallBusyMessage();
    }
}
