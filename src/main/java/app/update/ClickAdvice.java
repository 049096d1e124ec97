/*
 * UpdateClickListener.onClick builds this with a state array of listener, view and join point; run
 * ignores its args, casts those three slots in order and returns null.
 */
package app.update;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the update button's click body from the around advice
public class ClickAdvice extends AroundClosure {
    public ClickAdvice(Object[] state) { super(state); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppUpdater.UpdateDialogBinder.UpdateClickListener.handleUpdateClick((AppUpdater.UpdateDialogBinder.UpdateClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
