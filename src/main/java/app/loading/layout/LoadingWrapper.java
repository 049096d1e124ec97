/*
 * Handle returned by a bind call over a target's LoadingLayout. Construction registers every
 * configured callback with the layout and queues the default callback, if there is one, to be
 * shown later. After that, withCallback attaches view listeners for each state, and showCallback
 * or showSuccess switches the displayed state.
 */
package app.loading.layout;

import android.os.Handler;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;

import app.loading.LoadingManager;

import java.util.List;

/**
 * <pre>
 *     desc  : 布局回调过渡页面
 * </pre>
 */
public class LoadingWrapper<T> {
    public final String tag = LoadingWrapper.class.getSimpleName();

    public CallbackTarget<T> target;
    public LoadingLayout delegate;

    public LoadingWrapper(CallbackTarget<T> target, LoadingLayout delegate, LoadingManager.LoadingConfig config) {
        this.target = target;
        this.delegate = delegate;
        setupCallbacks(config);
    }

    /**
     * 初始化 LoadingLayout
     */
    public final void setupCallbacks(LoadingManager.LoadingConfig config) {
        List<Callback> builders = config.getCallbacks();
        final Class<? extends Callback> defaultCallback = config.getDefaultCallback();
        if (builders != null && builders.size() > 0) {
            for (Callback callback : builders) {
                delegate.setupCallback(callback);
            }
        }
        // new Handler() uses the calling thread's Looper, so construction needs a looper thread.
        // The posted show runs after the current message finishes, which is after any withCallback
        // chained on the new wrapper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (defaultCallback != null) {
                    delegate.showCallback(defaultCallback);
                }
            }
        });
    }

    public LoadingWrapper<T> withCallback(Class<? extends Callback> callback, ContextViewListener listener) {
        delegate.setViewListener(callback, listener);
        return this;
    }

    public void showCallback(Class<? extends Callback> callback) {
        delegate.showCallback(callback);
    }

    public void showSuccess() {
        delegate.showCallback(SuccessCallback.class);
    }
}
