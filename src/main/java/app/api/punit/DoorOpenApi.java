/*
 * Sends door-opening requests through a lazily created singleton. There are calls to list
 * authorised doors and channels, to ask the server to open a door, and to report the outcome of an
 * opening. Each call fills a HashMap, turns it into JSON with buildRequest, and posts it through
 * UploadManager under an action name; the caller's HttpCallback receives the response. No state is
 * kept between calls.
 */
package app.api.punit;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 开门相关接口
 */
public class DoorOpenApi extends BaseApi {

    public static DoorOpenApi instance;

    /**
     * The instance is created on first use under the class lock; the second null check inside the
     * lock prevents a duplicate when two threads race.
     */
    public static DoorOpenApi getInstance() {
        if (instance == null) {
            synchronized (DoorOpenApi.class) {
                if (instance == null) {
                    instance = new DoorOpenApi();
                }
            }
        }
        return instance;
    }

    public void getAuthDoorList(String punitId, String ruid, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);

        String json = buildRequest(data);
        // The action name is getAuthDDoor exactly as written; the server matches on that string.
        UploadManager.getInstance().uploadSingleFile("getAuthDDoor", json, callback);
    }

    public void getDoorChannel(String punitId, String ruid, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        // isAll is always 1 and sns always carries the same fixed value, so callers cannot narrow
        // the channel list through this method.
        data.put("isAll", 1);
        data.put("sns", "");

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getDoorChannel", json, callback);
    }


    public void openDoorRemote(String punitId, String mac, String mobile, int seq, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        // The device address goes out under bleMac, and seq is forwarded unchanged.
        data.put("bleMac", mac);
        data.put("mobile", mobile);
        data.put("punitId", punitId);
        data.put("seq", seq);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("openDoorRemote", json, callback);
    }

    /**
     * The log carries no punitId; the door is identified only by bleMac. openTime is a long, so
     * large epoch values pass without truncation.
     */
    public void uploadOpenLog(String mac, String mobile, int openType, int ioType, int openStatus, long openTime, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("bleMac", mac);
        data.put("mobile", mobile);
        data.put("openType", openType);
        data.put("ioType", ioType);
        data.put("openStatus", openStatus);
        data.put("openTime", openTime);

        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("uploadOpenLog", json, callback);
    }
}
