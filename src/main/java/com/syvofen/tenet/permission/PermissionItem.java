/*
 * Lists the runtime permissions the app asks for. Each entry bundles a request code, an icon
 * resource, a user-facing title and explanation, and the Manifest permission strings to request
 * together. All values are set once by the constructor and exposed as public fields, and some also
 * have getters.
 */
package com.syvofen.tenet.permission;

import android.Manifest;

import com.syvofen.tenet.R;

public enum PermissionItem {
    FileStorage(3, R.mipmap.ic_permission_file, "存储图片、视频等相关数据",
            "在使用中会申请存储权限，用于图片或视频的缓存和使用，降低流量消耗",
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}),
    ReadPhoneState(6, R.mipmap.ic_permission_phone, "来电提醒、问题诊断",
            "在使用中会申请电话权限，获取设备信息，用于网络电话标识提醒和快速诊断问题",
            new String[]{Manifest.permission.READ_PHONE_STATE}),
    Camera(1, R.mipmap.ic_permission_camera, "录单、物品放行、手动录入照片",
            "在使用中会申请拍照权限，用于手动录入照片、录单、物品放行",
            new String[]{Manifest.permission.CAMERA}),
    /**
     * This is the only entry that asks for two permissions, fine and coarse location, under one
     * request code.
     */
    GetLocation(4,R.mipmap.ic_permission_location,"绑定小区","在使用中会申请定位权限，用于绑定小区时获取当前位置找到附近的小区方便录入",
            new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}),
    RecordAudio(2, R.mipmap.ic_permission_voice, "录单时使用语音描述",
            "在使用中会申请录制音频权限，用于录单使用语音描述工单内容",
            new String[]{Manifest.permission.RECORD_AUDIO}),
    ReadContact(5, R.mipmap.ic_permission_contact, "录入访客","在使用中会申请读取通讯录权限，用于录入访客信息时选择本地联系人快速填写信息",
            new String[]{Manifest.permission.READ_CONTACTS});

    /**
     * Each entry has a different code from 1 to 6, so a permission result can be matched back to
     * its entry.
     */
    public int requestCode;
    /**
     * Every permission in this array is requested together under the entry's single requestCode.
     */
    public String permissions[];
    public int getIconRes() {
        return iconRes;
    }

    public String getDescription() {
        return description;
    }
    public String getTitle() {
        return title;
    }
    public int iconRes;
    public String title;
    public String description;
    /**
     * The arguments come in this order: request code, icon, title, description, permission array.
     */
    PermissionItem(int requestCode,int iconRes, String title, String description, String permissions[]) {
        this.requestCode=requestCode;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.permissions=permissions;
    }
}
