/*
 * Holds whether a headset is connected and its kind, wired or Bluetooth A2DP.
 */
package com.syvofen.tenet.util;

// 耳机设备信息类
public class HeadsetInfo{
    public boolean connected;
    public HeadsetType type;

    public HeadsetInfo(boolean connected, HeadsetType type) {
        this.connected = connected;
        this.type = type;
    }

    public HeadsetType getType() {
        return type;
    }

    public boolean isConnected() {
        return connected;
    }

    // 耳机类型
    public enum HeadsetType{
        /**
         * Each kind carries a fixed integer code, 0 for wired and 1 for A2DP, which getCode
         * returns.
         */
        WiredHeadset(0),
        BluetoothA2dp(1);
        HeadsetType(int v){
            this.code = v;
        }
        public int code;

        public int getCode() {
            return code;
        }
    }
}
