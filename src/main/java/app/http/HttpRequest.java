/*
 * Base for request builders around an RxHttp Param. It resolves the param's URL against base
 * directories, builds the OkHttp Request once and caches it, derives an OkHttpClient with
 * per-request timeouts and a cache interceptor, and turns the call into a typed Observable.
 * newCall drives the sequence: buildRequest, prepare (tag the converter, join
 * RequestSigner.rootDir), param.buildRequest, then getClient. The call observable is
 * AsyncCallObservable when asyncEnabled is true, the default, and SyncCallObservable otherwise;
 * its parse step applies the Parser.
 */
package app.http;

import app.core.RequestSigner;
import app.core.request.FileUploadRequest;
import app.core.response.ResponseParser;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.Param;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.intercept.CacheInterceptor;

public abstract class HttpRequest<P extends Param, R extends HttpRequest> extends BaseRequest {
    public P param;

    /**
     * Read at construction; getClient starts from it and builds a copy only when some setting
     * differs.
     */
    public OkHttpClient defaultClient = rxhttp.HttpSender.getOkHttpClient();
    public OkHttpClient client;

    public Request request;
    /**
     * True sends calls with OkHttp enqueue; false uses execute on the subscribing thread.
     */
    public boolean asyncEnabled = true;

    public rxhttp.wrapper.callback.IConverter eventListener = rxhttp.RxHttpPlugins.getConverter();
    
    /**
     * Timeouts in milliseconds; 0 keeps the default client's value.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public HttpRequest(P param) {
        this.param = param;
    }
    
    public static void installClient(OkHttpClient client, boolean replace) {
        rxhttp.HttpSender.init(client, replace);
    }

    public static String format(String format, Object...args) {
        // With no args the URL is returned as is, so a literal % is not read as a format spec;
        // ("user/%d", 5) gives "user/5".
        if (args == null || args.length == 0) return format;
        return String.format(format, args);
    }

    public static String joinUrl(String paramUrl, String baseUrl) {
        if (paramUrl.startsWith("http")) {
            //外部链接
            return paramUrl;
        } else if (paramUrl.startsWith("/")) {
            //baseUrl格式为http://localhost/
            if (baseUrl.endsWith("/")) {
                return baseUrl + paramUrl.substring(1);
            }
            return baseUrl + paramUrl;
        } else {
            //baseUrl格式为http://localhost
            if (baseUrl.endsWith("/")) {
                return baseUrl + paramUrl;
            }
            return baseUrl + "/" + paramUrl;
        }
    }

    public static FileRequest create(String url, Object... args) {
        return new FileRequest(new FileUploadRequest(format(url, args)));
    }

    @Override
    public final okhttp3.Call newCall() {
        Request request = buildRequest();
        return getClient().newCall(request);
    }

    public <T> io.reactivex.rxjava3.core.Observable<T> asObservable(rxhttp.wrapper.parse.Parser<T> parser,
        io.reactivex.rxjava3.core.Scheduler scheduler,
        io.reactivex.rxjava3.functions.Consumer<rxhttp.wrapper.entity.Progress> progressCallback) {
        ParsedObservable call = asyncEnabled
            ? new AsyncCallObservable(this)
            : new SyncCallObservable(this);
        return call.parse(parser, scheduler, progressCallback);
    }

    public <T> io.reactivex.rxjava3.core.Observable<T> asResponse(Class<T> tClass) {
        rxhttp.wrapper.parse.Parser<T> parser = new ResponseParser<>(tClass);
        return execute(parser);
    }

    public <T> io.reactivex.rxjava3.core.Observable<List<T>> asList(Class<T> tClass) {
        // ParameterizedTypeImpl.get builds the type List<tClass>, so each element is parsed as
        // tClass.
        rxhttp.wrapper.parse.Parser<List<T>> parser = new ResponseParser<>(
                rxhttp.wrapper.entity.ParameterizedTypeImpl.get(List.class, tClass)
        );
        return execute(parser);
    }

    public final Request buildRequest() {
        boolean isDebug = rxhttp.wrapper.utils.LogUtil.isDebug();
        // Built once; changes to param made after the first call are not seen.
        if (request == null) {
            prepare();
            request = param.buildRequest();
            if (isDebug) {
                rxhttp.wrapper.utils.LogUtil.log(request, getClient().cookieJar());
            }
        }
        // In debug, each call replaces the cached request with a copy that carries a new LogTime
        // tag.
        if (isDebug) {
            request = request.newBuilder()
                .tag(rxhttp.wrapper.utils.LogTime.class, new rxhttp.wrapper.utils.LogTime())
                .build();
        }
        return request;
    }

    public final void prepare() {
        attachListener(param);
        applyBaseUrl(param);
    }

    public final P applyBaseUrl(P param) {
        // If applyPrimaryUrl or applyFallbackUrl has already produced a URL starting with http,
        // this join leaves it unchanged.
        param.setUrl(joinUrl(param.getUrl(), RequestSigner.rootDir));
        return param;
    }

    public rxhttp.wrapper.cahce.CacheStrategy getCache() {
        return param.getCacheStrategy();
    }

    public OkHttpClient getClient() {
        // The first built client is cached, so timeouts or cache mode set later have no effect.
        if (client != null) return client;
        OkHttpClient.Builder b = null;
        OkHttpClient c = defaultClient;
        // Example: readTimeout 5000, the other timeouts 0, cache mode ONLY_NETWORK gives one
        // builder copy with a 5 s read timeout; the rest comes from defaultClient.
        if (connectTimeout != 0) {
            b = c.newBuilder();
            b.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout != 0) {
            if (b == null) b = c.newBuilder();
            b.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout != 0) {
            if (b == null) b = c.newBuilder();
            b.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }

        // Any mode other than ONLY_NETWORK adds a CacheInterceptor that uses the param's cache
        // strategy.
        if (param.getCacheMode() != CacheMode.ONLY_NETWORK) {
            if (b == null) b = c.newBuilder();
            b.addInterceptor(new CacheInterceptor(getCache()));
        }

        if (b != null) c = b.build();

       return this.client = c;
    }

    public P getParam() {
        return param;
    }

    public final R attachListener(P param) {
        param.tag(rxhttp.wrapper.callback.IConverter.class, eventListener);
        // Runs in prepare before the URL join; returns this, cast unchecked to R.
        return (R) this;
    }

    public R applyPrimaryUrl() {
        String newUrl = joinUrl(param.getUrl(), RequestSigner.primaryDir);
        param.setUrl(newUrl);
        return (R) this;
    }

    public R applyFallbackUrl() {
        String newUrl = joinUrl(param.getUrl(), RequestSigner.secondaryDir);
        param.setUrl(newUrl);
        return (R) this;
    }

}
