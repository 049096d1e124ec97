/*
 * Sends message-management requests (list, unread count, mark as read, delete) through a lazily
 * created singleton. Each call builds a HashMap, converts it with the inherited buildRequest, and
 * posts the JSON through UploadManager under an action name. The response reaches the caller only
 * through the HttpCallback. Delete and mark-as-read use the same two keys, ids and isAll.
 */
package app.api.punit;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息管理相关接口
 */
public class MsgApi extends BaseApi {
    public static MsgApi instance;
    
    /**
     * Double-checked creation: the locked inner test ensures only one MsgApi is built, even when
     * several first calls overlap.
     */
    public static MsgApi getInstance(){
        if (instance == null) {
            synchronized (MsgApi.class){
                if (instance == null) {
                    instance = new MsgApi();
                }
            }
        }
        return instance;
    }
    
    /**
     * 删除消息
     */
    public void deleteMsgLogs(String ruid, String ids, int isAll, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        // ids is sent as a single string exactly as the caller formats it; isAll is an int flag
        // sent beside it, with no check between the two.
        data.put("ids", ids);
        data.put("isAll", isAll);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("deleteMsgLogs", json, callback);
    }
    
    /**
     * 获取消息列表
     */
    public void getMsgList(String ruid, int page, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getMsgList", json, callback);
    }
    
    /**
     * 获取未读消息
     */
    public void getUnreadMsgCount(String ruid, HttpCallback callback){
        // The map stays empty, but it still goes through buildRequest so the request has the same
        // form as the others.
        Map<String, Object> data = new HashMap<>();
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getUnreadMsgCount", json, callback);
    }
    
    /**
     * 将消息设置成已读
     */
    public void updateMsgLogsToRead(String ruid, String ids, int isAll, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("ids", ids);
        data.put("isAll", isAll);
        
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("updateMsgLogsToRead", json, callback);
    }
}
