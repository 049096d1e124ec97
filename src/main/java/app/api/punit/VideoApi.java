/*
 * Requests the live video list for a community, page by page, through a lazily created singleton.
 * It puts punitId and page into a HashMap, converts it with buildRequest, and posts it through
 * UploadManager under the action name getVideoLiveList. The HttpCallback receives the result.
 */
package app.api.punit;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取实时监控列表
 */
public class VideoApi extends BaseApi {
    public static VideoApi instance;

    /**
     * Creates the instance once; the inner null check under the class lock prevents a second
     * instance.
     */
    public static VideoApi getInstance() {
        if (instance == null) {
            synchronized (VideoApi.class) {
                if (instance == null) {
                    instance = new VideoApi();
                }
            }
        }
        return instance;
    }

    public void getVideoLiveList(String punitId, String ruid, int page, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // page is forwarded unchanged; the server decides where numbering starts.
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getVideoLiveList", json, callback);
    }
}
