// Stand-in for RxHttp's rxhttp.HttpSender (com.github.liujingxing.rxhttp, not on Maven Central):
// holds the shared OkHttpClient the app installs; hands on to okhttp3.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.utils.LogUtil;

public final class HttpSender {

    private static OkHttpClient client;

    private HttpSender() {
    }

    /**
     * Installs the client every request starts from; debug turns on request logging.
     */
    public static void init(OkHttpClient okHttpClient, boolean debug) {
        client = okHttpClient;
        LogUtil.setDebug(debug);
    }

    /**
     * The installed client, or a default one when none was installed yet.
     */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
