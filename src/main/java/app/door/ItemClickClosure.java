/*
 * Calls OpenTimeoutClickListener.handleTimeoutClick with the listener, clicked view and join point
 * from its state array once the click advice proceeds.
 */
package app.door;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        OpenTimeoutClickListener.handleTimeoutClick((OpenTimeoutClickListener) this.state[0],(View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
