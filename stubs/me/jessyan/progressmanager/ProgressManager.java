/* Stand-in for ProgressManager (me.jessyan.progressmanager.ProgressManager): an OkHttp network
 * interceptor that wraps each response body of a URL that has listeners in a ProgressResponseBody,
 * so the listeners see the download progress; errors can be reported to a URL's listeners. */
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ProgressManager {

    public static final int DEFAULT_REFRESH_TIME = 150;
    private static volatile ProgressManager mProgressManager;

    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mRefreshTime = DEFAULT_REFRESH_TIME;

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Only the response is wrapped here, while the ProgressManager library's interceptor
            // also wraps the request body so that upload listeners see progress.
            return wrapResponseBody(chain.proceed(chain.request()));
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (mProgressManager == null) {
            synchronized (ProgressManager.class) {
                if (mProgressManager == null) mProgressManager = new ProgressManager();
            }
        }
        return mProgressManager;
    }

    public void setRefreshTime(int refreshTime) {
        mRefreshTime = refreshTime;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(mInterceptor);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (mResponseListeners) {
            List<ProgressListener> list = mResponseListeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                mResponseListeners.put(url, list);
            }
            list.add(listener);
        }
    }

    /** Tells every response listener of the URL that its transfer failed. */
    public void notifyOnErorr(String url, final Exception e) {
        List<ProgressListener> listeners;
        synchronized (mResponseListeners) {
            List<ProgressListener> list = mResponseListeners.get(url);
            listeners = list == null ? new ArrayList<ProgressListener>() : new ArrayList<>(list);
        }
        for (final ProgressListener listener : listeners) {
            listener.onError(-1, e);
        }
    }

    public Response wrapResponseBody(Response response) {
        if (response == null || response.body() == null) return response;
        // The key is always the request URL in this stub. The library can also take the key from
        // its identification header and moves listeners across redirects, so here a redirected
        // download's listeners are not told anything.
        String key = response.request().url().toString();
        List<ProgressListener> listeners;
        synchronized (mResponseListeners) {
            List<ProgressListener> list = mResponseListeners.get(key);
            listeners = list == null ? null : new ArrayList<>(list);
        }
        if (listeners == null || listeners.isEmpty()) return response;
        return response.newBuilder()
                .body(new ProgressResponseBody(mHandler, response.body(), listeners, mRefreshTime))
                .build();
    }
}
