/*
 * Closure that unpacks the listener, clicked view and join point from its state array and runs
 * AuthTipClickListener.showAuthTip once the click advice proceeds.
 */
package app.door;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthTipClickClosure extends AroundClosure {
    public AuthTipClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AuthTipClickListener.showAuthTip((AuthTipClickListener) this.state[0],(View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
