// Stand-in for RxHttp's rxhttp.wrapper.cahce.CacheStrategy (not on Maven Central).
package rxhttp.wrapper.cahce;

public class CacheStrategy {

    private final CacheMode cacheMode;

    public CacheStrategy(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }
}
