/*
 * Pairs an activity with a value of any type; bind sets both together, and until it is called both
 * are null.
 */
package app.binding;

import com.syvofen.tenet.base.BaseActivity;

public class ActivityHolder<V> {
    public BaseActivity activity;
    public V data;

    public ActivityHolder() {
    }

    public void bind(BaseActivity ac, V data) {
        activity = ac;
        this.data = data;
    }

    public BaseActivity getActivity() {
        return activity;
    }
}
