// Stand-in for RxHttp's rxhttp.wrapper.utils.Converter (not on Maven Central): converts a response
// body with the global converter; an unsuccessful HTTP status is an error.
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.exception.ParseException;

public final class Converter {

    private Converter() {
    }

    public static <T> T convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            if (body != null) body.close();
            throw new ParseException(String.valueOf(response.code()), response.message(), response);
        }
        return RxHttpPlugins.getConverter().convert(body, type, true);
    }
}
