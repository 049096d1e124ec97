/*
 * Lazily created singleton that builds JSON requests for property-unit queries and hands them to
 * the shared UploadManager with the caller's HttpCallback. Each method fills a parameter map,
 * encodes it with the inherited encodeParams, and names the remote action by a string; results
 * arrive only through the callback.
 */
package app.api.punit;

import app.adapter.BaseApi;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;
import java.util.Map;

public class PropertyApi extends BaseApi {

    public static PropertyApi instance;
    /**
     * The unlocked test skips the lock once an instance exists; the second test inside the lock
     * stops two threads that both saw null from each constructing one.
     */
    public static PropertyApi getInstance() {
        if(instance == null) {
            synchronized (PropertyApi.class) {
                if(instance == null) {
                    instance = new PropertyApi();
                }
            }
        }
        return instance;
    }

    public void getUnpaidFee(String punitId, HttpCallback callback){
        Map<String, Object> params = new HashMap<>();
        String json = encodeParams(params);
        UploadManager.getInstance().uploadSingleFile("getUnpaidFee", json, callback);
    }



    public void getJobOpens(String punitId, HttpCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        String json = encodeParams(params);
        UploadManager.getInstance().uploadSingleFile("getJobOpens", json, callback);
    }


}
