// Stand-in for RxHttp's rxhttp.wrapper.utils.LogTime (not on Maven Central): a request tag holding
// when the request was made.
package rxhttp.wrapper.utils;

public class LogTime {

    private final long startTime = System.currentTimeMillis();

    public long tookMs() {
        return System.currentTimeMillis() - startTime;
    }
}
