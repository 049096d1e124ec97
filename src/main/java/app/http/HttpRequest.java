package app.http;

import app.core.RequestSigner;
import app.core.request.FileUploadRequest;
import app.core.response.ResponseParser;

import java.util.List;
import java.util.concurrent.TimeUnit;

import m.a0;
import m.z;

import q.f.g.m_2;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.intercept.CacheInterceptor;

/**
 * Builds the request from param once and reuses it, along with a client derived from
 * defaultClient.
 */
public abstract class HttpRequest<P extends m_2, R extends HttpRequest> extends BaseRequest {
    public P param;

    public z defaultClient = q.b_2.b();
    public z client;

    public a0 request;
    public boolean asyncEnabled = true;

    public q.f.c.b_2 eventListener = q.e_2.d();
    
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public HttpRequest(P param) {
        this.param = param;
    }
    
    public static void installClient(z client, boolean replace) {
        q.b_2.d(client, replace);
    }

    public static String format(String format, Object...args) {
        // With no args the format is returned as given, so a literal '%' in the url is not parsed.
        if (args == null || args.length == 0) return format;
        return String.format(format, args);
    }

    public static String joinUrl(String paramUrl, String baseUrl) {
        // Any url starting with "http", including "https", is returned unchanged.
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
    public final m.e_2 a() {
        a0 request = buildRequest();
        return getClient().a(request);
    }

    public <T> i.a.a.b.b_2<T> asObservable(q.f.h.b_2<T> parser,
        i.a.a.b.f_2 scheduler,
        i.a.a.e.d_2<q.f.e.c_2> progressCallback) {
        // asyncEnabled picks the enqueue path or the blocking path; progress is not tracked here.
        ParsedObservable call = asyncEnabled
            ? new AsyncCallObservable(this)
            : new SyncCallObservable(this);
        return call.parse(parser, scheduler, progressCallback);
    }

    public <T> i.a.a.b.b_2<T> asResponse(Class<T> tClass) {
        q.f.h.b_2<T> parser = new ResponseParser<>(tClass);
        return execute(parser);
    }

    public <T> i.a.a.b.b_2<List<T>> asList(Class<T> tClass) {
        q.f.h.b_2<List<T>> parser = new ResponseParser<>(
                q.f.e.b_2.a(List.class, tClass)
        );
        return execute(parser);
    }

    public final a0 buildRequest() {
        boolean isDebug = q.f.k.f_2.f();
        // Param is read only on the first build, so later param changes are not picked up.
        if (request == null) {
            prepare();
            request = param.buildRequest();
            if (isDebug) {
                q.f.k.f_2.k(request, getClient().m());
            }
        }
        // In debug mode this runs on every call, not just the first.
        if (isDebug) {
            request = request.h()
                .i(q.f.k.e_2.class, new q.f.k.e_2())
                .b();
        }
        return request;
    }

    public final void prepare() {
        // Listener first, then url. The join starts from param's current url, so one already
        // starting with "http" stays as set.
        attachListener(param);
        applyBaseUrl(param);
    }

    public final P applyBaseUrl(P param) {
        param.setUrl(joinUrl(param.g(), RequestSigner.rootDir));
        return param;
    }

    public q.f.b.a getCache() {
        return param.n();
    }

    public z getClient() {
        // The derived client is cached, so timeouts set after the first call have no effect.
        if (client != null) return client;
        z.a b = null;
        z c = defaultClient;
        // Timeouts are in milliseconds; 0 keeps the default client's value.
        if (connectTimeout != 0) {
            b = c.x();
            b.d(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout != 0) {
            if (b == null) b = c.x();
            b.L(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout != 0) {
            if (b == null) b = c.x();
            b.N(writeTimeout, TimeUnit.MILLISECONDS);
        }

        // Every mode other than ONLY_NETWORK needs the cache interceptor.
        if (param.getCacheMode() != CacheMode.ONLY_NETWORK) {
            if (b == null) b = c.x();
            b.a(new CacheInterceptor(getCache()));
        }

        // The default client is copied only when something changed it.
        if (b != null) c = b.c();

       return this.client = c;
    }

    public P getParam() {
        return param;
    }

    public final R attachListener(P param) {
        param.i(q.f.c.b_2.class, eventListener);
        return (R) this;
    }

    public R applyPrimaryUrl() {
        String newUrl = joinUrl(param.g(), RequestSigner.primaryDir);
        param.setUrl(newUrl);
        return (R) this;
    }

    public R applyFallbackUrl() {
        String newUrl = joinUrl(param.g(), RequestSigner.secondaryDir);
        param.setUrl(newUrl);
        return (R) this;
    }

}
