/*
 * Runs OpenClickListener.handleOpenClick with the listener, clicked view and join point held in
 * its state array once the click advice proceeds.
 */
package app.door;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickClosure extends AroundClosure {
    public ExitClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        OpenClickListener.handleOpenClick((OpenClickListener) this.state[0],(View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
