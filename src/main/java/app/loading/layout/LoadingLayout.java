/*
 * FrameLayout that keeps one instance per Callback class in callbacks and swaps which one is
 * visible. setupSuccessLayout must run first: it adds the wrapped content as child 0 and marks it
 * current, and setupCallback then registers copies of the other pages. showCallback moves to the
 * UI thread when needed. showCallbackView then replaces whatever sits at child 1 with the target
 * page, or brings the content back.
 */
package app.loading.layout;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 *     desc  : 包裹原内容的布局，按状态切换显示的回调页面
 * </pre>
 * Child 0 is the wrapped content (SuccessCallback); a shown state page is child 1.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * Keyed by each callback's own class. Insertion order is kept, and the first registration for
     * a class wins.
     */
    public Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    public Context context;
    public Callback.OnReloadListener onReloadListener;
    //当前显示的回调
    public Class<? extends Callback> currentCallback;

    public LoadingLayout(@NonNull Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /**
     * 添加原内容，在显示成功页之前保持不可见
     */
    public void setupSuccessLayout(SuccessCallback successCallback) {
        addCallback(successCallback);
        View successView = successCallback.getRootView();
        // Starts invisible, so the content is not seen before a state is chosen.
        successView.setVisibility(View.INVISIBLE);
        addView(successView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    /**
     * 注册一个回调页面；每个布局持有配置中回调的一份拷贝
     */
    public void setupCallback(Callback callback) {
        // A null copy is skipped; that class stays unregistered, and showing it later does
        // nothing.
        Callback copy = callback.copy();
        if (copy != null) {
            addCallback(copy.init(context, onReloadListener));
        }
    }

    public void addCallback(Callback callback) {
        if (!callbacks.containsKey(callback.getClass())) {
            callbacks.put(callback.getClass(), callback);
        }
    }

    public void showCallback(final Class<? extends Callback> callback) {
        // Views may only be changed on the UI thread, so from any other thread the switch is
        // posted to this view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCallbackView(callback);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallbackView(callback);
                }
            });
        }
    }

    public void showCallbackView(Class<? extends Callback> status) {
        Callback target = callbacks.get(status);
        // An unregistered class is ignored, and so is a request for the page already showing. The
        // success page is let through, so its show runs again.
        if (target == null || (status == currentCallback && status != SuccessCallback.class)) {
            return;
        }
        // 移除之前显示的回调页面
        if (getChildCount() > 1) {
            removeViewAt(1);
        }
        // Needs setupSuccessLayout to have run, since both branches use the success callback.
        SuccessCallback successCallback = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (status == SuccessCallback.class) {
            successCallback.show();
        } else {
            // The content view is not removed: it stays child 0, so the next state page again
            // lands at index 1.
            successCallback.setContentVisible(false);
            View rootView = target.getRootView();
            addView(rootView);
            target.onAttach();
        }
        currentCallback = status;
    }

    /**
     * 把某个回调页面的视图交给监听者（例如修改空页面的文字）
     */
    public void setViewListener(Class<? extends Callback> callback, ContextViewListener listener) {
        Callback target = callbacks.get(callback);
        if (listener == null || target == null) {
            return;
        }
        listener.onViewAttached(context, target.ensureView());
    }
}
