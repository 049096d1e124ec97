/*
 * CloseClickListener.onClick builds this with a state array of listener, view and join point; run
 * ignores its args, casts those slots in that order, and always returns null.
 */
package app.update;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the close button's click body from the around advice
public class CloseClickAdvice extends AroundClosure {
    public CloseClickAdvice(Object[] state) { super(state); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppUpdater.UpdateDialogBinder.CloseClickListener.handleCloseClick((AppUpdater.UpdateDialogBinder.CloseClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
