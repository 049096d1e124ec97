package com.syvofen.tenet.bean;

/**
 * Event kinds carried by EventBle. Renaming a constant changes its name() string, and reordering
 * shifts ordinal(), so either breaks anything that stores or sends these values.
 */
public enum BleEventType {
    SCAN,//蓝牙搜索
    RUN,//蓝牙配对
    ENABLE, //蓝牙配对
    STOP_BLE,//暂停蓝牙配对管理
    OPEN_OK,//蓝牙开门完成
    DOOR_OK,
    DOOR_DATA,//push下来的门禁数据
    STOP_PHONE,//暂停蓝牙配对管理
    PHONE_RUN,//云端开门配对
    NO_HPONE,//周围无手机
    NO_SIMPLE_OPEN,//没有小区
    NO_SURPORT,//蓝牙未打开或不支持
    NO_DEVICE,//未找到设备
    NO_AVALID,//无可用设备
    NO_PUNITE,//未绑定楼盘
    NO_LINK,//未连接
    HEARH,
    RE_HEART,//返回心跳包
    ON_OPEN_DOOR,//IOT开门
    OFF_OPEN_DOOR,//IOT开门
    PHONE,
    OK_OPEN_DOOR,//开门成功
    CANCEL_OPEN_DOOR,//开门失败，上传心跳是发0
    OPEN_BRAKE,//启用道闸
    OPEN_BRAKE_OK,//配对道闸成功
    RE_BRAKE_LIST,//刷新配对道闸列表
    CLOSE_BRAKE,//关闭道闸
    BRAKE,
    VERIFICATION_OK,//密钥校验成功
    VERIFICATION_OFAIL,//密钥校验
    CHOICE_CAR,//道闸通道选择完车辆
    DOOR_LIST,
    DOOR_CHOICE_SECONDARY,//配对车闸时候副屏更新数据
    DOOR_CHOICE,//选择了哪个门禁
    BRAKE_NAME,//给道闸命名
    CLOSE_SCAN_PROGRESS,//关闭扫描进度条
    OPEN_DOOR_ERROR_HINT,//开门失败，弹出直达门禁界面
    DOOR_CHANNEL_CHANGE,//切换门禁通道
    DOOR_PUSH_REPLY,//心跳拦截 推送
    SCAN_LADDER,//爬梯扫描设备
    NO_LADDER_DEVICE,//未找到爬梯设备
    STOP_SCAN_LADDER,//停止爬梯扫描设备
    LADDER_OK,//连接爬梯成功
    LADDER_MAC_ADDR,
    LADDER_OFF,//关闭爬梯流程
    LADDER_JURISDICTION,//爬梯权限设置
    LADDER_PUSH_REPLY,//爬梯推送
    HASNEWHOUSE,
    DELETEHOUSE
}
