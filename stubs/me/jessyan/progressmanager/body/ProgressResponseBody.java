/* Stand-in for ProgressManager (me.jessyan.progressmanager.body.ProgressResponseBody): a response
 * body that counts the bytes read through it and reports them to the listeners on the main thread,
 * at most every refreshTime ms and once at the end. */
package me.jessyan.progressmanager.body;

import android.os.Handler;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final Handler mHandler;
    private final int mRefreshTime;
    private final ResponseBody mDelegate;
    private final ProgressListener[] mListeners;
    private final ProgressInfo mProgressInfo;
    private BufferedSource mBufferedSource;

    public ProgressResponseBody(Handler handler, ResponseBody responseBody, List<ProgressListener> listeners, int refreshTime) {
        mHandler = handler;
        mDelegate = responseBody;
        mListeners = listeners.toArray(new ProgressListener[0]);
        mRefreshTime = refreshTime;
        mProgressInfo = new ProgressInfo(System.currentTimeMillis());
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() {
        return mDelegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(source(mDelegate.source()));
        }
        return mBufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead = 0L;
            private long lastRefreshTime = 0L;
            private long tempSize = 0L;
            private boolean done;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead;
                try {
                    bytesRead = super.read(sink, byteCount);
                } catch (IOException e) {
                    for (final ProgressListener listener : mListeners) {
                        final IOException error = e;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(mProgressInfo.getId(), error);
                            }
                        });
                    }
                    throw e;
                }
                if (mProgressInfo.getContentLength() == 0) {
                    mProgressInfo.setContentLength(contentLength());
                }
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                tempSize += bytesRead != -1 ? bytesRead : 0;
                long now = System.currentTimeMillis();
                if (done) return bytesRead;
                if (now - lastRefreshTime >= mRefreshTime || bytesRead == -1 || totalBytesRead == mProgressInfo.getContentLength()) {
                    final long eachBytes = tempSize;
                    final long current = totalBytesRead;
                    final long interval = now - lastRefreshTime;
                    // Finish is set at end of stream alone, or on reaching a known length. The
                    // library marks finish only when end of stream comes with the byte count equal
                    // to the content length.
                    final boolean finish = bytesRead == -1
                            || mProgressInfo.getContentLength() > 0 && totalBytesRead == mProgressInfo.getContentLength();
                    for (final ProgressListener listener : mListeners) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgressInfo.setEachBytes(eachBytes);
                                mProgressInfo.setCurrentbytes(current);
                                mProgressInfo.setIntervalTime(interval);
                                mProgressInfo.setFinish(finish);
                                listener.onProgress(mProgressInfo);
                            }
                        });
                    }
                    lastRefreshTime = now;
                    tempSize = 0;
                    done = finish;
                }
                return bytesRead;
            }
        };
    }
}
