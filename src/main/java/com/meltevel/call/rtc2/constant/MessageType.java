/*
 * Names two message kinds, DLYMessage and TextMessage, as enum constants.
 */
package com.meltevel.call.rtc2.constant;

public enum MessageType {
    DLYMessage,
    TextMessage
}
