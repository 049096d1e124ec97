/*
 * Thin wrappers that parse JSON text into a given type with Gson.
 */
package app.util;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtil {
    public static final com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
    public static <T> T fromJson(String json,Type type) throws JsonSyntaxException {
        // Builds a new Gson from the shared builder on every call, so builder settings changed
        // later apply to the next parse.
        return gson.create().fromJson(json,type);
    }

    public static  <T> T fromJsonToClass(String json,Class <T> type){
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        return jsonMapper.fromJson(json,type);
    }
}
