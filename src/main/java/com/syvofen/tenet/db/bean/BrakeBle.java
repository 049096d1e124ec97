/*
 * Holds one Bluetooth device record: its table id, address, name, a time kept as free text, and
 * four UUID strings for the service and its read, write and notify characteristics. Values go in
 * through the full constructor or the setters and come back unchanged through the getters. Nothing
 * is checked or parsed here.
 */
package com.syvofen.tenet.db.bean;

/**
 * 蓝牙设备
 */
public class BrakeBle {
    private Long id;//表的id
    private String address;//蓝牙BT设备地址
    private String name;//蓝牙设备名字
    private String time;//扫描时间 或者连接时间
    /**
     * The UUIDs are kept as plain strings, so any formatting or conversion to a UUID object
     * happens wherever they are used.
     */
    private String serviceUuid;
    private String readUuid;//读服务
    private String writeUuid;//写服务
    private String notifyUuid;//通知服务

    /**
     * Arguments are taken in field order. id is a boxed Long and may be null, and time is stored
     * as given.
     */
    public BrakeBle(Long id, String address, String name, String time, String serviceUuid, String readUuid, String writeUuid, String notifyUuid) {
        this.id = id;
        this.address = address;
        this.name = name;
        this.time = time;
        this.serviceUuid = serviceUuid;
        this.readUuid = readUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
    }

    public BrakeBle() {
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotifyUuid() {
        return notifyUuid;
    }

    public String getReadUuid() {
        return readUuid;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public String getTime() {
        return time;
    }

    public String getWriteUuid() {
        return writeUuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyUuid(String notifyUuid) {
        this.notifyUuid = notifyUuid;
    }

    public void setReadUuid(String readUuid) {
        this.readUuid = readUuid;
    }

    public void setServiceUuid(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWriteUuid(String writeUuid) {
        this.writeUuid = writeUuid;
    }

}
