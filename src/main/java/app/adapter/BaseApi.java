/*
 * Serializes a call's parameter map with fastjson into the JSON string that legacy APIs send as
 * request data; encodeParams is a second name for buildRequest and gives the same output.
 */
package app.adapter;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Base of the legacy punit APIs: turns a call's parameters into the JSON sent as the request's
 * data.
 */
public class BaseApi {

    /**
     * The map as a JSON object, e.g. {"punitId":"12","page":1}; null gives "{}".
     */
    public String buildRequest(Map<String, Object> params) {
        if (params == null) {
            return "{}";
        }
        return JSON.toJSONString(params);
    }

    public String encodeParams(Map<String, Object> params) {
        return buildRequest(params);
    }
}
