/*
 * Serializes an open-door log record to JSON with Gson and sends it through UploadManager to the
 * upload endpoint, only logging the outcome. The constructor stores a context and a LogCallback;
 * upload itself works from the record alone.
 */
package app.ble;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.bean.CommonBean;
import com.syvofen.tenet.bean.OpenLadderLog;

import com.google.gson.Gson;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import h.s.a.api.ApiNames;
import app.util.GsonUtil;
import app.util.Logger;

public class OpenLogUploader {
    public Context context;

    public LogCallback listener;

    public OpenLogUploader(Activity context, LogCallback activityCallback) {
        this.context = context;
        this.listener = activityCallback;
    }


    /**
     * 上传开门记录
     */
    public void upload(OpenLadderLog log) {
        Gson mapper = new Gson();
        String json = mapper.toJson(log);
        Logger.info("upLoadOpenDoorLog" + ApiNames.UPLOAD_OPEN_LOG);
        // Upload failures and non-success responses are only logged; nothing is retried or
        // reported back to the caller.
        UploadManager.getInstance().uploadSingleFile(ApiNames.UPLOAD_OPEN_DOOR_LOG, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger.info("uploadlogException:" + e.getMessage());

            }

            @Override
            public void onSuccess(String response) {
                Logger.debug("uploadlog", "---> uploadlog response : " + response);
                CommonBean bean = GsonUtil.fromJsonToClass(response, CommonBean.class);
                // Putting "0" first means a null ecode counts as failure instead of throwing; "0"
                // is the success code.
                if ("0".equals(bean.ecode)) {
                    Logger.debug("uploadlog", "---> suc  : ");

                }
            }
        });

    }

}
