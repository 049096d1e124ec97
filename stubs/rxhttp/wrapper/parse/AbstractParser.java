// Stand-in for RxHttp's rxhttp.wrapper.parse.AbstractParser (not on Maven Central): a parser for the
// type mType.
package rxhttp.wrapper.parse;

import java.lang.reflect.Type;

public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    /**
     * The only constructor here; RxHttp can also infer mType from a subclass's type argument.
     */
    public AbstractParser(Type type) {
        this.mType = type;
    }
}
