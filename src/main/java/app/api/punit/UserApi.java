/*
 * Sends user-profile requests through a lazily created singleton. One call fetches a user record
 * by ruid. The other reports the app version, the device brand, model and SDK level, and the
 * current push token, so the server can reach this device. Both build a HashMap, convert it with
 * buildRequest, and post it through UploadManager with the caller's HttpCallback.
 */
package app.api.punit;

import com.syvofen.tenet.config.HMSConfigManager;
import com.meltevel.web.LogUtils;

import app.adapter.BaseApi;
import app.util2.AppUtils;
import h.s.a.network.UploadManager;
import h.s.a.device.DeviceInfo;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户资料详细信息
 */
public class UserApi extends BaseApi {

    public static UserApi instance;

    /**
     * Builds the single instance on first call; the second null test under the lock stops
     * duplicates when threads race.
     */
    public static UserApi getInstance() {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi();
                }
            }
        }
        return instance;
    }

    public void getRegUserInfoById(String ruid, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        // ruid is sent as a request key here.
        data.put("ruid", ruid);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getRegUserInfoById", json, callback);
    }

    /**
     * 根据客户端获取到的推送TOKEN,将信息更新到服务器
     */
    public void uploadAppVer(String ruid, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        // platform is always 1 for this client.
        data.put("platform", 1);

        DeviceInfo deviceInfo= DeviceInfo.create();
        data.put("version", AppUtils.getVersionName());
        // The push token from HMSConfigManager is stored in deviceInfo's appVersion field and read
        // back at the hmsToken key. This set must run before that read, and the real version
        // number comes from AppUtils instead.
        deviceInfo.setAppVersion(HMSConfigManager.getInstance().getToken());
        data.put("brand", deviceInfo.getBrand());
        data.put("model", deviceInfo.getModel());
        data.put("buildSdkVersion", deviceInfo.getSdkVersion());
        data.put("hmsToken", deviceInfo.getAppVersion());

        String json = buildRequest(data);
        // Only the action name is logged, not the token or the device details.
        LogUtils.i("User-Push", "uploadAppVer");
        UploadManager.getInstance().uploadSingleFile("uploadAppVer", json, callback);
    }
}
