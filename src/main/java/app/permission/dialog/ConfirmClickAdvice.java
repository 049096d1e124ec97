/*
 * Closure handed to the click aspect; its state holds the listener, the clicked view and the join
 * point, and run passes them to ConfirmClickListener.onClickAdvice.
 */
package app.permission.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickAdvice extends AroundClosure {
    public ConfirmClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmClickListener.onClickAdvice((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
