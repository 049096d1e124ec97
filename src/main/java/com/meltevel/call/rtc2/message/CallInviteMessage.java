/*
 * Invite signal. Unlike most sibling messages it has no obtain factory.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Incoming call invite; its extra holds the call details as {"data": "<call JSON>"}.
 */
@MessageTag(value = "DLY:CallInviteMsg", flag = MessageTag.ISPERSISTED)
public class CallInviteMessage extends CallStatusMessage {

    public CallInviteMessage() {
    }

    /**
     * The call details come out of getExtra once the base class has decoded the bytes.
     */
    public CallInviteMessage(byte[] data) {
        super(data);
    }
}
