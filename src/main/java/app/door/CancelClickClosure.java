/*
 * Closure that unpacks the listener, clicked view and join point from its state array and runs
 * CancelClickListener.handleCancel once the click advice proceeds.
 */
package app.door;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        CancelClickListener.handleCancel((CancelClickListener) this.state[0],(View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
