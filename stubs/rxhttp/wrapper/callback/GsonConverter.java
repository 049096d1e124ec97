// Stand-in for RxHttp's default converter (rxhttp.wrapper.converter.GsonConverter, not on Maven
// Central): hands on to Gson; a String type gets the body text unchanged.
package rxhttp.wrapper.callback;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class GsonConverter implements IConverter {

    private final Gson gson = new Gson();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException {
        try {
            String text = body.string();
            if (type == String.class) {
                return (T) text;
            }
            T t = gson.fromJson(text, type);
            if (t == null) {
                throw new IOException("GsonConverter could not convert to " + type);
            }
            return t;
        } finally {
            body.close();
        }
    }
}
