/*
 * Sends door-access and people-registration requests through a lazily created singleton. Every
 * method puts its arguments into a HashMap, calls the inherited buildRequest to get a JSON string,
 * and hands that string to UploadManager with an action name and the caller's HttpCallback.
 * Several keys differ from their parameter names: punit becomes punitId, bu becomes burId, appId
 * and pageId become id, and pageType becomes dtype. When changing a call, go by the map key, since
 * that is what the request carries.
 */
package app.api.punit;

import com.syvofen.tenet.bean.PeopleAttrType;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 门禁及人员登记相关接口
 */
public class DoorAccessApi extends BaseApi {
    
    /**
     * Holds the shared instance; it is null until the first getInstance call.
     */
    public static DoorAccessApi instance;
    
    /**
     * Checks twice: once without the lock for speed, and once under the class lock so that two
     * racing first calls create only one instance.
     */
    public static DoorAccessApi getInstance(){
        if (instance == null) {
            synchronized (DoorAccessApi.class){
                if (instance == null) {
                    instance = new DoorAccessApi();
                }
            }
        }
        return instance;
    }
    
    /**
     * 查看访客申请
     */
    public void findPeopleRegApplication(String punitId, int appId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // The application number is sent under the plain key id, and the action name ends in ById
        // to match.
        data.put("id", appId);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("findPeopleRegApplicationById", json, callback);
    }
    
    /**
     * 获取授权的门禁通道
     */
    public void getAuthDoorChannel(String ruid, String punit, String bu, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punit);
        // The bu argument is sent under burId.
        data.put("burId", bu);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getAuthDoorChannelByPunitId", json, callback);
    }
    
    /**
     * 获取添加人员申请时需要填写的项目
     */
    public void getFormRequiredFields(String punitId, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // type is fixed at 1, so callers cannot ask for the fields of any other form kind through
        // this method.
        data.put("type", 1);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getFormRequiredFields", json, callback);
    }
    
    /**
     * 获取人员属性值
     * eg:国籍列表
     */
    public void getPeopleAttrTypeList(String punitId, PeopleAttrType type, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // getVal supplies the value that is sent; a null type throws NullPointerException before
        // any request is made.
        data.put("type", type.getVal());
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPeopleAttrTypeList", json, callback);
    }
    
    /**
     * 远程开通道闸门
     */
    public void openRoadGate(String punitId, int channelId, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("channelId", channelId);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("openRoadGate", json, callback);
    }
    
    /**
     * 添加文章消息阅读日志
     */
    public void addContentReadLog(String ruid, String punitId, int pageType, int pageId, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // pageType and pageId are renamed to dtype and id in the request.
        data.put("dtype", pageType);
        data.put("id", pageId);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("addContentReadLog", json, callback);
    }
}
