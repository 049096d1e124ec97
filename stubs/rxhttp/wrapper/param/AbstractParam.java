// Stand-in for RxHttp's rxhttp.wrapper.param.AbstractParam (not on Maven Central): url, headers and
// tags of a request; subclasses give the body. Builds an okhttp3 Request.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStrategy;
import rxhttp.wrapper.callback.ProgressCallback;

@SuppressWarnings("unchecked")
public abstract class AbstractParam<P extends AbstractParam<P>> implements Param<P> {

    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<Class<?>, Object> tags = new LinkedHashMap<>();
    /**
     * Fixed and never replaced, so every request here is ONLY_NETWORK; RxHttp's params can set a
     * cache mode, key and valid time.
     */
    private final CacheStrategy cacheStrategy = new CacheStrategy(CacheMode.ONLY_NETWORK);
    protected ProgressCallback progressCallback;

    public AbstractParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public P setUrl(String url) {
        this.url = url;
        return (P) this;
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    public Method getMethod() {
        return method;
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    public P addAllHeader(Map<String, String> headerMap) {
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            addHeader(entry.getKey(), entry.getValue());
        }
        return (P) this;
    }

    public Headers getHeaders() {
        return headers.build();
    }

    @Override
    public <T> P tag(Class<? super T> type, T tag) {
        tags.put(type, tag);
        return (P) this;
    }

    @Override
    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    @Override
    public CacheMode getCacheMode() {
        return cacheStrategy.getCacheMode();
    }

    public P setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
        return (P) this;
    }

    public abstract RequestBody getRequestBody();

    /**
     * The body is made first, because making it may add headers (e.g. a signature).
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Request buildRequest() {
        RequestBody body = getRequestBody();
        Request.Builder builder = new Request.Builder()
                .url(getHttpUrl())
                .method(method.name(), body)
                .headers(getHeaders());
        for (Map.Entry<Class<?>, Object> entry : tags.entrySet()) {
            builder.tag((Class) entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
