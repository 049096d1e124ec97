// Stand-in for RxHttp's rxhttp.wrapper.parse.SimpleParser (not on Maven Central): the whole body as
// mType.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.utils.Converter;

public class SimpleParser<T> extends AbstractParser<T> {

    public SimpleParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        return Converter.convert(response, mType);
    }
}
