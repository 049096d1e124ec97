// Stand-in for RxHttp's rxhttp.wrapper.callback.ProgressCallback (not on Maven Central).
package rxhttp.wrapper.callback;

import rxhttp.wrapper.entity.Progress;

public interface ProgressCallback {

    void onProgress(Progress progress);
}
