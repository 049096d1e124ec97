package app.http;

import i.a.a.g.a;

public abstract class BaseRequest implements q.c_2 {
    static {
        // Runs once when the class loads. a.p is called only while a.e() is null, so a value
        // already in place is kept.
        if (a.e() == null) {
            // 全局设置错误处理
            a.p(q.f.k.f_2::j);
        }
    }

    /**
     * 把整个请求及返回结果转换成响应类型，如：String等
     *
     * @param <T> T
     * @param tClass Type
     * @return RxJava Observable
     */
    public final <T> i.a.a.b.b_2<T> asClass(Class<T> tClass) {
        // asClass and asString both go through execute, so subclasses decide how the call runs.
        return execute(new q.f.h.c_2<>(tClass));
    }

    /**
     * 直接返回String
     *
     * @return RxJava Observable
     */
    public final i.a.a.b.b_2<String> asString() {
        return asClass(String.class);
    }

    /**
     * 把整个请求及返回结果转换成响应类型，如：String等
     *
     * @param parser 解析器
     * @param <T> T
     * @return RxJavaObservable
     */
    public abstract <T> i.a.a.b.b_2<T> execute(q.f.h.b_2<T> parser);
}
