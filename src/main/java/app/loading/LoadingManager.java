/*
 * Process-wide entry point that wraps a target in a loading-state layout. A LoadingConfig collects
 * callbacks and target delegates, and apply() installs it on the lazily created singleton. Each
 * bind variant resolves a TargetContext for the target from those delegates, wraps the target, and
 * returns a LoadingWrapper that registers the config's callbacks. Configure and apply before
 * binding, because each wrapper reads the config that is current at bind time.
 */
package app.loading;

import androidx.annotation.NonNull;

import com.meltevel.community.common.loading.callback.Callback;

import app.loading.layout.CallbackTarget;
import app.loading.layout.LoadingLayout;
import app.loading.layout.LoadingWrapper;
import app.loading.target.EmptyLoadingDelegate;
import app.loading.target.TargetContext;
import app.loading.target.TargetContextResolver;
import app.loading.target.ViewTargetContext;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 管理类
 * </pre>
 */
public class LoadingManager {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static LoadingManager instance = null;
    /**
     * Starts as a default config that holds the two built-in delegates and no callbacks.
     */
    public LoadingConfig config = new LoadingConfig();

    public static LoadingConfig createConfig() {
        return new LoadingConfig();
    }

    public static void applyConfig(LoadingManager loadingManager, LoadingConfig config) {
        loadingManager.setConfig(config);
    }

    public final void setConfig(@NonNull LoadingConfig config) {
        this.config = config;
    }

    public static LoadingManager getInstance() {
        if (instance == null) {
            synchronized (LoadingManager.class) {
                if (instance == null) {
                    instance = new LoadingManager();
                }
            }
        }
        return instance;
    }

    public LoadingWrapper bind(@NonNull Object target) {
        return bindWithTarget(target, null, null);
    }

    public LoadingWrapper bindWithListener(Object target, Callback.OnReloadListener listener) {
        return bindWithTarget(target, listener, null);
    }

    /**
     * callbackTarget is stored on the returned wrapper, and listener, which may be null, is handed
     * to wrap unchanged.
     */
    public <T> LoadingWrapper bindWithTarget(Object target, Callback.OnReloadListener listener, CallbackTarget<T> callbackTarget) {
        TargetContext targetContext = TargetContextResolver.resolve(target, config.getDelegates());
        LoadingLayout delegate = targetContext.wrap(target, listener);
        return new LoadingWrapper<>(callbackTarget, delegate, config);
    }

    /**
     * 建造者
     */
    public static class LoadingConfig {
        public List<TargetContext> delegates;

        /**
         * Stays null unless it is assigned directly; when it is set, each new wrapper shows this
         * callback after setup.
         */
        public Class<? extends Callback> defaultCallback;
        public List<Callback> callbacks = new ArrayList<>();


        public LoadingConfig() {
            delegates = new ArrayList<>();
            delegates.add(new EmptyLoadingDelegate());
            delegates.add(new ViewTargetContext());
        }

        public LoadingConfig addCallback(@NonNull Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void apply() {
            LoadingManager.applyConfig(LoadingManager.getInstance(), this);
        }

        public List<Callback> getCallbacks() {
            return callbacks;
        }

        public Class<? extends Callback> getDefaultCallback() {
            return defaultCallback;
        }

        public List<TargetContext> getDelegates() {
            return delegates;
        }
    }
}
