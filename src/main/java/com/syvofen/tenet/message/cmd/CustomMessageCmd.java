/*
 * Enumerates the command strings accepted in custom push messages, each constant holding its wire
 * string. getOfCmd maps a string back to its constant by a linear scan of values(), comparing with
 * StringUtils2.isEqual.
 */
package com.syvofen.tenet.message.cmd;

import app.util2.StringUtils2;

/**
 * 友盟自定义消息指令
 */
public enum CustomMessageCmd {
    /**
     * 门禁扫码 更换主门禁通道
     */
    DoorChannelChange("doorChannelChange"),

    /**
     * 住户门锁状态通知
     */
    NoticeDoorStateLC("noticeDoorStateLC"),

    /**
     * 新增房产
     * {"cmd":"hasNewHouse","data":{"punitId":"0"}}
     */
    AddHouse("hasNewHouse"),

    /**
     * 删除房产
     * {"cmd":"deleteHouse","data":{"punitId":"0"}}
     */
    DeleteHouse("deleteHouse");

    private String cmd;

    CustomMessageCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * Returns null for an empty string and for any string matching no constant, so callers must
     * handle null.
     */
    public static CustomMessageCmd getOfCmd(String cmd) {
        if (StringUtils2.isEmpty(cmd)) {
            return null;
        }
        CustomMessageCmd[] value = CustomMessageCmd.values();
        for (CustomMessageCmd customMessageCmd : value) {
            if (StringUtils2.isEqual(customMessageCmd.getCmd(), cmd)) {
                return customMessageCmd;
            }
        }
        return null;
    }
}
