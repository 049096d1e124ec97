/*
 * Holds device facts (id, model, brand, SDK level and app version) as public fields with getters
 * and setters, filled mostly by create().
 */
package h.s.a.device;

import android.os.Build;

import app.util2.AppUtils;
import app.util2.DeviceUtils;

public class DeviceInfo {

    public String deviceId;// 设备ID

    public String model; // 型号

    public String brand; // 品牌

    /**
     * Stays 0 on an instance made with new rather than with create().
     */
    public int sdkVersion; // SDK版本

    public String appVersion; // 客户端版本

    /**
     * Fills four of the five fields from AppUtils, Build.BRAND and DeviceUtils. appVersion is not
     * set here and stays null until setAppVersion is called.
     */
    public static DeviceInfo create() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceId(AppUtils.getDeviceId());
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setModel(DeviceUtils.getModel());
        deviceInfo.setSdkVersion(DeviceUtils.getSdkVersion());
        return deviceInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getModel() {
        return model;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

}
