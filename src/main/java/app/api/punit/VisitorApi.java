/*
 * Singleton that turns visitor-management actions into encoded JSON requests posted through
 * UploadManager: adding a visitor with an image part, reviewing reservations, and fetching config,
 * reservations, auth logs and link data. Optional arguments use sentinels, -1 for ints and longs,
 * blank or empty strings, null for boxed or list values, and are left out of the map when unset.
 * approveReservation and rejectReservation both funnel into reviewReservation, differing in the
 * result code (1 or 2) and in which fields they supply.
 */
package app.api.punit;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;

import app.adapter.BaseApi;
import app.client.core.http.callback.HttpCallback;
import h.s.a.m.b.MultipartUtils;
import h.s.a.network.UploadManager;
import h.s.a.api.ApiNames;
import app.util.JsonUtil;
import app.util.TimeTextUtil;
import app.util2.DateUtils;
import app.util2.StringUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 访客接口api
 */

public class VisitorApi extends BaseApi {
     public static VisitorApi instance;
    /**
     * Same double-checked lazy creation as the other API singletons, so every caller shares one
     * VisitorApi.
     */
    public static VisitorApi getInstance() {
        if(instance == null) {
            synchronized (VisitorApi.class) {
                if(instance == null) {
                    instance = new VisitorApi();
                }
            }
        }
        return instance;
    }
    /**
     * 添加访客授权
     */
    public void addVisitor(String token, String punitId, String plateNum, String vname, String vmobile, int peopleNum, String buId, String burId, int vtId, String note, String validDate, int validCount, boolean outConfirm, List<DoorChannelAuth> dchIds, File file, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("plateNum", plateNum);
        params.put("vname", vname);
        params.put("vmobile", vmobile);
        params.put("peopleNum", peopleNum);
        // buId, burId and note are sent only when non-blank, and vtId only when not -1, in which
        // case it goes as a string, e.g. vtId 3 becomes "3".
        if (!TimeTextUtil.isBlankText(buId))
            params.put("buId", buId);
        if (!TimeTextUtil.isBlankText(burId))
            params.put("burId", burId);
        if (vtId != -1)
            params.put("vtId", vtId + "");
        if (!TimeTextUtil.isBlankText(note))
            params.put("note", note);
        params.put("validDate", validDate);
        params.put("validCount", validCount);
        // outConfirm travels as 1 or 0 rather than as a boolean.
        params.put("outConfirm", outConfirm ? 1 : 0);
        // Serialising dchIds to a JSON string and parsing it back puts a fastjson JSONArray of
        // plain objects in the map instead of the DoorChannelAuth list itself.
        params.put("dchIds", JSON.parseArray(JSON.toJSONString(dchIds)));
        String json = encodeParams(params);
        // The photo goes as an image part named "file" alongside the JSON, whereas the other calls
        // here send JSON only through uploadSingleFile.
        UploadManager.getInstance().uploadItem("addVisitor", json, MultipartUtils.buildPart(MultipartUtils.TYPE_IMAGE, "file", file), callback);
    }

    /**
     * 通过访客预约
     */
    public void approveReservation(String token, String punitId, int burId, int vrId, long vtimeBegin, String remark, String validDate, Integer validCount, boolean outConfirm, List<DoorChannelAuth> dchIds, HttpCallback callback) {
        // Fixes result to 1 and passes every other field through, including validCount, which may
        // be null and is then left out.
        reviewReservation(token, punitId, burId, vrId, 1, vtimeBegin, remark, validDate, validCount, outConfirm, dchIds, callback);
    }

    /**
     * 审核访客预约
     */
    public void reviewReservation(String token, String punitId, int burId, int vrId, int result, long vtimeBegin, String remark, String validDate, Integer validCount, boolean outConfirm, List<DoorChannelAuth> dchIds, HttpCallback callback) {
        // Shared by approval and rejection; result carries the decision, and the remote action is
        // checkReservationNew.
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("vrId", vrId);
        params.put("result", result);
        // -1 marks burId as absent; rejectReservation passes -1 here.
        if (burId != -1)
            params.put("burId", burId);
        // vtimeBegin is in seconds: it is sent raw and also formatted after multiplying by 1000,
        // e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms before formatting to yyyy-MM-dd HH:mm.
        if (vtimeBegin != -1) {
            params.put("vtimeBegin", vtimeBegin);
            params.put("beginDate", DateUtils.formatDate(vtimeBegin * 1000, "yyyy-MM-dd HH:mm"));
        }
        if (!StringUtils2.isEmpty(remark))
            params.put("remark", remark);
        if (!StringUtils2.isEmpty(validDate))
            params.put("validDate", validDate);
        if (validCount != null)
            params.put("validCount", validCount);
        // outConfirm is always sent, so a rejection, which passes false, sends 0.
        params.put("outConfirm", outConfirm ? 1 : 0);
        // A null list leaves dchIds out of the request entirely, which is what rejectReservation
        // passes.
        if (dchIds != null)
            params.put("dchIds", JSON.parseArray(JSON.toJSONString(dchIds)));

        String json = encodeParams(params);
        UploadManager.getInstance().uploadSingleFile("checkReservationNew", json, callback);
    }

    /**
     * Unlike the encodeParams methods, builds its JSON with JsonUtil.mapToJson over a string map
     * and sends it to the ApiNames.HOUSE_LIST action.
     */
    public void getAuthInfo(String token, String punitId, HttpCallback callback){
        HashMap<String, String> map = new HashMap<>();
        map.put("punitId", punitId);
        String params = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.HOUSE_LIST, params, callback);
    }

    /**
     * 获取访客配置
     */
    public void getVisitorConfig(String token, String punitId, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        String json = encodeParams(params);
        UploadManager.getInstance().uploadSingleFile("getVisitorConfig", json, callback);
    }

    /**
     * 获取访客授权记录
     */
    public void getAuthLogList(String token, String punitId, int page, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        // Every filter field is present but sent as an empty string, so only punitId and page vary
        // between calls.
        params.put("vname", "");
        params.put("vmobile", "");
        params.put("vplateNum", "");
        params.put("beginTime", "");
        params.put("endTime", "");
        String json = encodeParams(params);
        UploadManager.getInstance().uploadSingleFile("getRegUserAuthLogList", json, callback);
    }

    /**
     * 根据ID获取访客预约
     */
    public void getVisitorReservationById(String token, String punitId, int vrId, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("vrId", vrId);
        String json = encodeParams(params);
        UploadManager.getInstance().uploadSingleFile("getVisitorReservationById", json, callback);
    }

    /**
     * Only the page number goes into the map; no punitId is sent for this list.
     */
    public void getVisitorReservationList(String token, int page, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        String json = encodeParams(params);
        UploadManager.getInstance().uploadSingleFile("getVisitorReservationList", json, callback);
    }

    /**
     * Same string-map JSON path as getAuthInfo, aimed at the ApiNames.VISITOR_TYPE action.
     */
    public void getLinkInfo(String punitId, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("punitId", punitId);
        String params = JsonUtil.mapToJson(map).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.VISITOR_TYPE, params, callback);
    }

    /**
     * 拒绝访客预约
     */
    public void rejectReservation(String token, String punitId, int vrId, String remark, HttpCallback callback) {
        // Rejection is result 2 with punitId, vrId and remark; the -1 and null sentinels make
        // reviewReservation drop burId, vtimeBegin, validCount and dchIds, while outConfirm false
        // still goes out as 0.
        reviewReservation(token, punitId, -1, vrId, 2, -1, remark, null, null, false, null, callback);
    }

}
