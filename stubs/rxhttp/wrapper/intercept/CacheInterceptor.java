// Stand-in for RxHttp's rxhttp.wrapper.intercept.CacheInterceptor (not on Maven Central). Only
// ONLY_NETWORK exists here, so the request always goes to the network.
package rxhttp.wrapper.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import rxhttp.wrapper.cahce.CacheStrategy;

public class CacheInterceptor implements Interceptor {

    private final CacheStrategy cacheStrategy;

    public CacheInterceptor(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // cacheStrategy is ignored here; RxHttp's interceptor reads or writes a cache by mode.
        return chain.proceed(chain.request());
    }
}
