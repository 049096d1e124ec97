/*
 * Lists the permission modules, each with a numeric code, a Chinese title and a DeviceGate that
 * checks it. The code is what PermissionItemAdapter compares when looking up a module's row.
 */
package com.meltevel.community.common.permission.bean;

import android.Manifest;

import app.permission.gate.BluetoothGate;
import app.permission.gate.DeviceGate;
import app.permission.gate.LocationGate;
import app.permission.gate.PermissionGate;

/**
 * 开启的权限模块
 */
public enum PermissionModule {

    /**
     * Constructor arguments are the code, the title and the gate, in that order.
     */
    Camera(1, "允许拍摄照片", new PermissionGate(new String[]{
            Manifest.permission.CAMERA
    })),

    RecordAudio(2, "允许录制音频", new PermissionGate(new String[]{
            Manifest.permission.RECORD_AUDIO
    })),

    FileStorage(3, "允许读取文件目录", new PermissionGate(new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })),

    /**
     * Bluetooth and GPS use dedicated gate classes instead of a PermissionGate over a list of
     * manifest permissions.
     */
    OpenBlueTooth(4, "打开蓝牙", new BluetoothGate()),

    /**
     * This module's gate covers two permissions, fine and coarse location.
     */
    GetLocation(5, "允许获取地理位置", new PermissionGate(new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    })),

    OpenGPS(6, "开启定位", new LocationGate()),

    ReadContact(7, "读取通讯录", new PermissionGate(new String[]{
             Manifest.permission.READ_CONTACTS
    })),

    ReadPhoneState(8, "获取手机标识", new PermissionGate(new String[]{
            Manifest.permission.READ_PHONE_STATE
    })),
   ;


    public String title;
    public DeviceGate permissionChecker;
    /**
     * Codes run 1 to 8 in declaration order, with no duplicates.
     */
    public int code;

    PermissionModule(int code, String title, DeviceGate permissionChecker) {
        this.code = code;
        this.title = title;
        this.permissionChecker = permissionChecker;
    }

    public int getCode() {
        return code;
    }

    public DeviceGate getPermissionChecker() {
        return permissionChecker;
    }


    public String getTitle() {
        return title;
    }
}
