/*
 * Parses a reply envelope without a target type: ecode becomes an int, msg a string and data its
 * raw JSON text. This lets the caller choose a type for data only after checking isSuccess.
 */
package com.syvofen.tenet.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply envelope {"ecode", "msg", "data"} with data kept as its raw JSON text.
 */
public class ResponseBean {

    private int statusCode;
    private String message;
    private String data;

    /**
     * Null when the text is not a JSON object.
     */
    public static ResponseBean get(String result) {
        // A null input gives null, the same as text that is not a JSON object.
        if (result == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(result);
            ResponseBean bean = new ResponseBean();
            // optInt yields 0 when ecode is missing or not numeric, and isSuccess then counts it
            // as success.
            bean.setStatusCode(root.optInt("ecode"));
            bean.setMessage(root.optString("msg"));
            // data is null when absent or JSON null. Otherwise optString keeps an object or array
            // as its JSON text, so {"a":1} stays text for a second parse.
            bean.setData(root.isNull("data") ? null : root.optString("data"));
            return bean;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Only status 0 counts as success; any other code, including a negative one, does not.
     */
    public boolean isSuccess() {
        return statusCode == 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
