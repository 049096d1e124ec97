package app.http;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class BaseRequest implements rxhttp.IRxHttp {
    static {
        // Runs once when the class loads. setErrorHandler is called only while getErrorHandler() is null, so a value
        // already in place is kept.
        if (RxJavaPlugins.getErrorHandler() == null) {
            // 全局设置错误处理
            RxJavaPlugins.setErrorHandler(rxhttp.wrapper.utils.LogUtil::log);
        }
    }

    /**
     * 把整个请求及返回结果转换成响应类型，如：String等
     *
     * @param <T> T
     * @param tClass Type
     * @return RxJava Observable
     */
    public final <T> io.reactivex.rxjava3.core.Observable<T> asClass(Class<T> tClass) {
        // asClass and asString both go through execute, so subclasses decide how the call runs.
        return execute(new rxhttp.wrapper.parse.SimpleParser<>(tClass));
    }

    /**
     * 直接返回String
     *
     * @return RxJava Observable
     */
    public final io.reactivex.rxjava3.core.Observable<String> asString() {
        return asClass(String.class);
    }

    /**
     * 把整个请求及返回结果转换成响应类型，如：String等
     *
     * @param parser 解析器
     * @param <T> T
     * @return RxJavaObservable
     */
    public abstract <T> io.reactivex.rxjava3.core.Observable<T> execute(rxhttp.wrapper.parse.Parser<T> parser);
}
