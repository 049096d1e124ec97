// Stand-in for RxHttp's rxhttp.wrapper.param.Param (not on Maven Central): what a request is built
// from (url, headers, body, tags).
package rxhttp.wrapper.param;

import okhttp3.Request;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.CacheStrategy;

public interface Param<P extends Param<P>> {

    String getUrl();

    P setUrl(String url);

    <T> P tag(Class<? super T> type, T tag);

    CacheStrategy getCacheStrategy();

    CacheMode getCacheMode();

    Request buildRequest();
}
