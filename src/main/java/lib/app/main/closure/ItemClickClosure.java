/*
 * An AspectJ around-closure whose run passes the saved listener, view and join point to
 * ViewHolderClickListener.dispatchItemClick, ignores its args and returns null.
 */
package lib.app.main.closure;

import android.view.View;

import com.syvofen.tenet.base.ViewHolderClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ViewHolderClickListener's click body once the click aspect lets the click through. state
 * holds [0] the listener, [1] the clicked view and [2] the join point.
 */
public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The entries are cast by position, so a state array built in another order fails with
        // ClassCastException.
        Object[] state = this.state;
        ViewHolderClickListener.dispatchItemClick((ViewHolderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
