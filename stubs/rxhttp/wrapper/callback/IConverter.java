// Stand-in for RxHttp's rxhttp.wrapper.callback.IConverter (not on Maven Central).
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns a response body into an object of the given type.
 */
public interface IConverter {

    <T> T convert(ResponseBody body, Type type, boolean needDecodeResult) throws IOException;
}
