package app.loading.layout;

import android.content.Context;
import android.view.View;

/**
 * <pre>
 *     desc  : 用于回调中使用的监听接口
 * </pre>
 */
public interface ContextViewListener {
    /**
     * Receives the context and parent view for one callback class.
     */
    void onViewAttached(Context context, View parentView);
}
