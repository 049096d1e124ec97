package com.syvofen.tenet.bean.EventStairs;

//该枚举用于表示开梯过程的状态
public enum OpenLadderTypeByNet {
    /**
     * Constant order fixes each ordinal, so inserting a constant shifts the ordinals of all later
     * ones.
     */
    RUN,//正在开梯
    ENABLE,//开梯初始化成功
    STOP_BLE,//扫描蓝牙停止
    PHONE_RUN,//发起远程开梯
    STOP_PHONE,//远程开梯完成
    NO_SURPORT,//手机不支持蓝牙
    LADDER_OK,//开梯成功
    LADDER_OFF,//开梯失败
    OPEN_LADDER_ERROR_HINT,//开梯失败的提示的消息体
    LADDER_MAC_ADDR,//返回MAC地址
    LADDER_JURISDICTION,//开梯权限问题
    LADDER_PUSH_REPLY //推送回复
}
