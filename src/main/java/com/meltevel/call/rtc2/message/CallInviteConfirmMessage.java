/*
 * Receipt signal for an invite. It reuses CallStatusMessage's JSON form and adds only its own
 * persisted tag and a factory.
 */
package com.meltevel.call.rtc2.message;

import io.rong.imlib.MessageTag;

/**
 * Confirms that an invite has been received.
 */
@MessageTag(value = "DLY:CallInviteConfirmMsg", flag = MessageTag.ISPERSISTED)
public class CallInviteConfirmMessage extends CallStatusMessage {

    public CallInviteConfirmMessage() {
    }

    public CallInviteConfirmMessage(byte[] data) {
        super(data);
    }

    /**
     * Builds the outgoing confirmation with the given text. Call setExtra before sending if the
     * extra key is needed.
     */
    public static CallInviteConfirmMessage obtain(String content) {
        CallInviteConfirmMessage message = new CallInviteConfirmMessage();
        message.setContent(content);
        return message;
    }
}
