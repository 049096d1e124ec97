/*
 * Timeout signal. It has no factory and is only decoded from received bytes through
 * CallStatusMessage.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Received when the caller gives up on an unanswered invite.
 */
@MessageTag(value = "DLY:CallTimeoutMsg", flag = MessageTag.ISPERSISTED)
public class CallTimeoutMessage extends CallStatusMessage {

    public CallTimeoutMessage() {
    }

    /**
     * Content and extra are read by the base constructor.
     */
    public CallTimeoutMessage(byte[] data) {
        super(data);
    }
}
