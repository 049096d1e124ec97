// Stand-in for RxHttp's rxhttp.IRxHttp (not on Maven Central): something that makes an okhttp3 Call.
package rxhttp;

import okhttp3.Call;

public interface IRxHttp {

    Call newCall();
}
