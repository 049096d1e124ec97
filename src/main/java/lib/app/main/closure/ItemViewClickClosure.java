/*
 * Works like ItemClickClosure, but for BaseAdapter.OnItemViewClickListener: run ignores its args,
 * hands the three saved state entries to dispatchItemViewClick and returns null.
 */
package lib.app.main.closure;

import android.view.View;

import com.syvofen.tenet.base.BaseAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BaseAdapter.OnItemViewClickListener's click body once the click aspect lets the click
 * through. state holds [0] the listener, [1] the clicked view and [2] the join point.
 */
public class ItemViewClickClosure extends AroundClosure {
    public ItemViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // A state array in any other order fails with ClassCastException at the casts below when
        // the closure runs.
        Object[] state = this.state;
        BaseAdapter.OnItemViewClickListener.dispatchItemViewClick((BaseAdapter.OnItemViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
