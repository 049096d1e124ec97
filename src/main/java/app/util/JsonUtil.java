package app.util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {

    public static JSONObject mapToJson(HashMap<String,String> map){
        JSONObject jsonObj = new JSONObject();

        for (Map.Entry<String,String> entry : map.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();

            try {
                jsonObj.put(key, value);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return jsonObj;
    }

    public static <T> ArrayList <T> jsonToList(String json,Class <T> type){
        Type list = new h.i.c.v.a<ArrayList <h.i.c.m_2>>() {
        }.getType();
        ArrayList<h.i.c.m_2> elements = (ArrayList<h.i.c.m_2>) new h.i.c.e_2().l(json,list);
        ArrayList <T> arrayList = new ArrayList();
        for (h.i.c.m_2 o : elements){
            arrayList.add(new h.i.c.e_2().g(o,type));
        }
        return arrayList;
    }
}
