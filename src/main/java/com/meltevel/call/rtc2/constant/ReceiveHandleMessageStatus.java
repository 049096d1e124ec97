package com.meltevel.call.rtc2.constant;

/**
 * Events raised by incoming call messages: call, hang-up and timeout.
 */
public enum ReceiveHandleMessageStatus {
    Call,//收到呼叫消息

    HangUp,//收到挂断消息

    TimeOut,//收到超时消息
}
