package app.util;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtil {
    public static final h.i.c.f_2 gson = new h.i.c.f_2();
    public static <T> T fromJson(String json,Type type) throws JsonSyntaxException {
        return gson.b().l(json,type);
    }

    public static  <T> T fromJsonToClass(String json,Class <T> type){
        h.i.c.e_2 jsonMapper = new h.i.c.e_2();
        return jsonMapper.k(json,type);
    }
}
