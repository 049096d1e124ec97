/*
 * Converts a string map to an org.json object, and a JSON array string to a typed list through
 * Gson.
 */
package app.util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {

    public static JSONObject mapToJson(Map<String,String> map){
        JSONObject jsonObj = new JSONObject();

        for (Map.Entry<String,String> entry : map.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();

            try {
                // org.json drops the key when the value is null; a null key throws, and that is
                // only logged.
                jsonObj.put(key, value);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return jsonObj;
    }

    public static <T> ArrayList <T> jsonToList(String json,Class <T> type){
        // The array is parsed as raw elements first because erasure leaves no runtime type for
        // ArrayList<T>. Each element is then converted to the given type separately.
        Type list = new com.google.gson.reflect.TypeToken<ArrayList <com.google.gson.JsonElement>>() {
        }.getType();
        ArrayList<com.google.gson.JsonElement> elements = (ArrayList<com.google.gson.JsonElement>) new com.google.gson.Gson().fromJson(json,list);
        ArrayList <T> arrayList = new ArrayList();
        for (com.google.gson.JsonElement o : elements){
            arrayList.add(new com.google.gson.Gson().fromJson(o,type));
        }
        return arrayList;
    }
}
