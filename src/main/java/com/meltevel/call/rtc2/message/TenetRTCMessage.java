/*
 * Parses the extra of a text message into a status code and an optional CallInfo. Any JSON error
 * makes the whole result null, so callers need to check for null before reading the status.
 */
package com.meltevel.call.rtc2.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.meltevel.call.rtc2.bean.CallInfo;

/**
 * Call signalling carried in a TextMessage's extra as {"status": n, "data": <call JSON>}; data may
 * be a JSON object or a string holding one (0 call, 3 hang-up, 4 timeout).
 */
public class TenetRTCMessage {
    private int status;
    private CallInfo callInfo;

    /**
     * Null when extra is empty or not a JSON object; callInfo stays null without usable data.
     */
    public static TenetRTCMessage get(String extra) {
        if (extra == null || extra.length() == 0) {
            return null;
        }
        try {
            // Invalid JSON raises JSONException, which is caught below and turns into null.
            JSONObject json = JSON.parseObject(extra);
            if (json == null) {
                return null;
            }
            TenetRTCMessage message = new TenetRTCMessage();
            // getIntValue gives 0 when status is missing, which reads the same as status 0.
            message.status = json.getIntValue("status");
            Object value = json.get("data");
            // Data may be an object or a string holding one. For example,
            // "data":"{\"roomId\":\"r1\"}" is parsed a second time, while an empty string, a
            // number or a missing key leaves data null.
            JSONObject data = value instanceof JSONObject ? (JSONObject) value
                    : value instanceof String && ((String) value).length() > 0 ? JSON.parseObject((String) value) : null;
            if (data != null) {
                CallInfo callInfo = new CallInfo();
                callInfo.setPunitId(data.getString("punitId"));
                // The JSON keys differ from the field names: xiaoQuName fills punitName, cname
                // fills unitName and is_call_control fills deviceType.
                callInfo.setPunitName(data.getString("xiaoQuName"));
                callInfo.setUnitName(data.getString("cname"));
                callInfo.setChannelId(data.getInteger("channelId"));
                callInfo.setDeviceType(data.getInteger("is_call_control"));
                callInfo.setRoomId(data.getString("roomId"));
                message.callInfo = callInfo;
            }
            return message;
        } catch (JSONException e) {
            return null;
        }
    }

    public int getStatus() {
        return status;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }
}
