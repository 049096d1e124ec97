/*
 * Asks the server for upgrade info and hands the parsed VerInfoBean to the callback. checkVersion
 * builds a JSON body from a string map and sends it through UploadManager to the VER_UPGRADE
 * endpoint.
 */
package app.version;

import android.content.Context;

import com.syvofen.tenet.bean.VerInfoBean;
import com.syvofen.tenet.config.AppConfig;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util2.AppUtils;

import java.util.HashMap;

/**
 * 版本更新检测
 */
public class VersionChecker {
    public Context context;
    public VersionCallback callback;

    public VersionChecker(Context context, VersionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /*版本检测*/
    public void checkVersion() {
        HashMap<String, String> versionMap = new HashMap<>();
        versionMap.put("currentVer", AppUtils.getVersionName());

        // The channel entry is added only for that build channel; otherwise the request carries no
        // channel key.
        if (AppConfig.isDeliyunK800Channel()) {
            versionMap.put("channel", "2");
        }
        versionMap.put("appIden", "YOUR_APP_IDEN");

        String mapStr = JsonUtil.mapToJson(versionMap).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.VER_UPGRADE, mapStr, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // Parse errors and exceptions thrown by the callback are both caught and only
                // printed, so neither reaches the caller.
                try {
                    VerInfoBean versionBean = GsonUtil.fromJsonToClass(data, VerInfoBean.class);
                    callback.onVersionLoaded(versionBean);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            // Failures are ignored, so after a network error the callback is never called.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
