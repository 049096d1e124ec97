// Stand-in for RxHttp's rxhttp.RxHttpPlugins (not on Maven Central): the global body converter.
package rxhttp;

import rxhttp.wrapper.callback.GsonConverter;
import rxhttp.wrapper.callback.IConverter;

public final class RxHttpPlugins {

    /**
     * No setter here, so this is always Gson; RxHttp has setConverter.
     */
    private static IConverter converter = new GsonConverter();

    private RxHttpPlugins() {
    }

    public static IConverter getConverter() {
        return converter;
    }
}
