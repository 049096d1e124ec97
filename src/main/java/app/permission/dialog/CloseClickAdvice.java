/*
 * Closure handed to the click aspect; its state holds the listener, the clicked view and the join
 * point, and run passes them to CloseClickListener.onClickAdvice.
 */
package app.permission.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickAdvice extends AroundClosure {
    public CloseClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseClickListener.onClickAdvice((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
