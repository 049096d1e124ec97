/*
 * Builds client requests for property-fee billing through a lazily created singleton. The three
 * list calls each fill a HashMap and turn it into a JSON string with the inherited buildRequest.
 * They then pass that string, an action name and the caller's HttpCallback to UploadManager, so
 * results arrive only through the callback. buildInvoiceUrl makes no request: it returns an
 * invoice page address whose s parameter carries encrypted, URI-encoded JSON built from the ids
 * and a timestamp.
 */
package app.api.punit;

import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

import app.adapter.BaseApi;
import h.s.a.network.UploadManager;
import app.util.DesEncryptor;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 物业缴费相关接口
 */
public class BillApi extends BaseApi {
    /**
     * Holds the one shared instance; getInstance fills it on first use, and it stays null until
     * then.
     */
    public static BillApi instance;
    
    /**
     * The outer null test skips locking once the instance exists; the inner test, run under the
     * class lock, stops two threads that both saw null from each building one.
     */
    public static BillApi getInstance() {
        if (instance == null) {
            synchronized (BillApi.class) {
                if (instance == null) {
                    instance = new BillApi();
                }
            }
        }
        return instance;
    }
    
    /**
     * 生成发票页面地址，参数加密后作为 s 拼接在地址后
     */
    public String buildInvoiceUrl(String punitId, String ruid, String billId){
        // The prefix and the "?s=" marker go first, so the encoded payload appended below is the
        // only value after the marker.
        StringBuffer sb = new StringBuffer();
        sb.append("https://wx.billing.example/punitfeeinvoice");
        sb.append("?s=");
        
        JSONObject data = new JSONObject();
        data.put("punitId", punitId);
        data.put("billId", billId);
        data.put("ruid", ruid);
        // The timestamp is whole seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
        data.put("timestamp", System.currentTimeMillis()/1000);
        
        String s = DesEncryptor.desEncrypt(data.toJSONString(), "CHANGEME");
        // Uri.encode escapes any ciphertext characters that are reserved in a query string, so the
        // whole value reads back as the single s parameter.
        s = Uri.encode(s);
        
        sb.append(s);
        return sb.toString();
    }
    
    /**
     * 在线缴费账单列表
     */
    public void getPunitBillOnlinePayList(String punitId, String ruid, int page, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("page", page);
        // The server reads only the map keys, not the parameter names: punitId and page are all
        // that leave here.
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitBillOnlinePayList", json, callback);
    }
    
    /**
     * 获取房间充值详细信息
     */
    public void getPunitFeeRechargeBalanceList(String punitId, String ruid, String burId, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("burId", burId);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitFeeRechargeBalanceList", json, callback);
    }
    
    /**
     * 物业收费充值日志
     */
    public void getPunitFeeRechargeLogList(String punitId, String ruid, String burId, int termId, int page, HttpCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("punitId", punitId);
        data.put("burId", burId);
        data.put("termId", termId);
        data.put("page", page);
        String json = buildRequest(data);
        UploadManager.getInstance().uploadSingleFile("getPunitFeeRechargeLogList", json, callback);
    }

}
