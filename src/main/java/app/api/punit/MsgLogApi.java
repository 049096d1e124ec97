/*
 * Lists message logs and marks them as read through a lazily created singleton. Both calls are
 * limited to msgTypeId 4, so they always act on the same kind of message. Each builds a HashMap,
 * converts it with buildRequest, and posts it through UploadManager with the caller's callback.
 */
package app.api.punit;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息日志
 */
public class MsgLogApi extends BaseApi {
    public static MsgLogApi instance;
    
    /**
     * Creates the instance once; the check inside the lock stops a second one when two threads
     * arrive together.
     */
    public static MsgLogApi getInstance() {
        if (instance == null) {
            synchronized (MsgLogApi.class) {
                if (instance == null) {
                    instance = new MsgLogApi();
                }
            }
        }
        return instance;
    }
    
    /**
     * 获取消息日志列表（消息类型 4）
     */
    public void getMsgLogByRuid(String ruid, String punit, int page, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punit);
        // msgTypeId is fixed at 4 here and in updateMsgLogToRead; change both together, or the
        // read marking will no longer match the listed type.
        data.put("msgTypeId", 4);
        data.put("page", page);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getMsgLogByRuid", json, callback);
    }

    /**
     * 将消息日志设为已读（消息类型 4）
     */
    public void updateMsgLogToRead(String ruid, String punit, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punit);
        data.put("msgTypeId", 4);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("updateMsgLogToRead", json, callback);
    }
}
