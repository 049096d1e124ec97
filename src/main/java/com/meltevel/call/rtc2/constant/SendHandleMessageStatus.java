package com.meltevel.call.rtc2.constant;

/**
 * Outgoing call replies, from busy and reject to answering and opening the door.
 */
public enum SendHandleMessageStatus {
    Busy,//发送忙状态

    HangUp,//发送挂断消息

    Reject,//发送拒绝接听消息

    AnswerOfAudio,//发送语音接听消息

    AnswerOfVideo,//发送视频接听消息

    InviteConfirm,//发送邀请被确认消息

    OpenDoor,//发送开门消息
}
