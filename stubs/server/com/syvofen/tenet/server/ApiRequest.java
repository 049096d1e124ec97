// Part of the stand-in for the app's HTTP backend: one decoded request.
package com.syvofen.tenet.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiRequest {

    /** Endpoint name, e.g. "getUserInfo". */
    public String name;
    /** The decoded "data" JSON. */
    public JsonObject params = new JsonObject();
    /** The "data" form field as sent (encoded). */
    public String rawData = "";
    /** File parts by form name, each {filename, bytes}. */
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    public String token = "";
    /** The token's user; set only for endpoints that need login. */
    public JsonObject user;
    public State state;

    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        public Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    void addFile(String name, Upload upload) {
        files.computeIfAbsent(name, k -> new ArrayList<>()).add(upload);
    }

    /** The param as text ("" when absent or null). */
    public String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A param that must be present and non-empty. */
    public String required(String key) throws ApiException {
        String value = str(key);
        if (value.isEmpty()) {
            throw ApiException.fail("缺少参数 " + key);
        }
        return value;
    }

    public int integer(String key, int defaultValue) {
        String value = str(key);
        try {
            return value.isEmpty() ? defaultValue : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
