/*
 * Holds the vehicle request. getCarList builds an empty JSON body through the inherited
 * buildRequest and hands it to UploadManager under the action name getCarList, passing the
 * caller's HttpCallback through.
 */
package app.api.punit;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆相关接口
 */
public class CarApi extends BaseApi {
    public static CarApi instance;

    /**
     * Creates the shared instance on first use. The second null check inside the lock stops two
     * racing callers from each building one.
     */
    public static CarApi getInstance(){
        if (instance == null) {
            synchronized (CarApi.class){
                if (instance == null) {
                    instance = new CarApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取车辆列表; the server knows the user by the request's token, so the body is empty.
     */
    public void getCarList(String ruid, HttpCallback callback){
        Map<String, Object> data = new HashMap<>();
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getCarList", json, callback);
    }
}
