// Stand-in for RxHttp's rxhttp.wrapper.cahce.CacheMode (not on Maven Central).
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /**
     * The only mode here; RxHttp also defines cache-reading modes.
     */
    ONLY_NETWORK
}
